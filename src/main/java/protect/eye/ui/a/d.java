package protect.eye.ui.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import protect.eye.ui.views.CircularSeekBar;

/**
 * The ring page of MainActivity. Q is its ring, which the activity dims while its menu is open.
 */
public class d extends Fragment {

    public static View Q;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CircularSeekBar ring = new CircularSeekBar(getActivity(), null);
        // the ring calls these two without a null check
        ring.setOnBarClickListener(new CircularSeekBar.BarClickListener() {
            @Override
            public void onBarClick() {
            }
        });
        ring.setOnBarUpListener(new CircularSeekBar.BarUpListener() {
            @Override
            public void onBarUp() {
            }
        });
        Q = ring;
        return ring;
    }
}

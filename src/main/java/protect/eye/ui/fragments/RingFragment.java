/*
 * Binds to the filter service in onCreateView and unbinds in onDestroyView, so each created view
 * holds one binding. The binder arrives asynchronously, and until onServiceConnected, or after a
 * disconnect, applyOverlay is handed null. Each new view overwrites the static ringView.
 */
package protect.eye.ui.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.filter.support.CacheFacade;
import protect.eye.filterv.service.RemoteCaller;
import protect.eye.filterv.service.RemoteService;
import protect.eye.ui.views.CircularSeekBar;

/**
 * The ring page of MainActivity. ringView is its ring, which the activity dims while its menu is open.
 * The ring opens at the stored level and hands each new level to the filter service's binder.
 */
public class RingFragment extends Fragment implements ServiceConnection, CircularSeekBar.SeekBarChangeListener {

    public static View ringView;
    private RemoteService remoteService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store must be initialised before getInt reads the saved level below.
        CacheFacade.init(getActivity().getApplicationContext());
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
        // Set before the listener is attached, so the initial level is not sent back to the
        // service.
        ring.setProgressInternal(CacheFacade.getInt("filtercount", 45), false);
        ring.setSeekBarChangeListener(this);
        // The package makes the action intent explicit, which bindService requires on Android 5.0
        // and later; BIND_AUTO_CREATE starts the service if it is not running.
        getActivity().bindService(new Intent("protect.eye.filterv.REMOTE_SERVICE").setPackage(getActivity().getPackageName()),
                this, Context.BIND_AUTO_CREATE);
        ringView = ring;
        return ring;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bind in onCreateView; this fragment is the connection object both calls
        // use.
        getActivity().unbindService(this);
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(CircularSeekBar seekBar, int progress) {
        RemoteCaller.applyOverlay(remoteService, progress, false);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        remoteService = RemoteService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared when the service process dies, so later levels are not sent through a dead
        // binder.
        remoteService = null;
    }
}

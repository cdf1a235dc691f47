/*
 * Builds the share tab's view and wires its three rows to one click handler, which picks that
 * row's text from ShareLinks and sends it as plain text through the system chooser.
 */
package app.filter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.filter.support.ShareLinks;
import protect.eye.filterv.R;

/**
 * The main screen's share tab: each platform's row sends that platform's share text through the
 * system's chooser.
 */
public class ShareFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        view.findViewById(R.id.share_wx).setOnClickListener(this);
        view.findViewById(R.id.share_fb).setOnClickListener(this);
        view.findViewById(R.id.share_other).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String text;
        // Any other clicked view, share_other included, falls to the last branch.
        if (v.getId() == R.id.share_wx) {
            text = ShareLinks.getWxLink(getActivity());
        } else if (v.getId() == R.id.share_fb) {
            text = ShareLinks.getFbLink(getActivity());
        } else {
            text = ShareLinks.getOtherLink(getActivity());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the picker every time, even when the user has set a default app for
        // text.
        startActivity(Intent.createChooser(send, getString(R.string.share_string)));
    }
}

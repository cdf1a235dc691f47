/*
 * Runs fragment UI updates on the handler's thread for messages posted by the progress animator
 * and the filter service callback. Message 0 moves the seek bar to arg1; 3 re-enables the controls
 * and restores either the automatic level or the saved manual count; 4 disables everything and
 * resets the bar to zero. Other codes are ignored.
 */
package app.tray.ui;

import android.os.Handler;
import android.os.Message;

import app.filter.core.FilterEngine;
import app.filter.core.FilterResult;
import app.filter.support.CacheFacade;
import protect.eye.R;

class TrayMessageHandler extends Handler {
    final TrayFragment fragment;

    TrayMessageHandler(TrayFragment fragment) {
        // The no-argument super() binds the handler to the Looper of the thread that constructs
        // it.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.seekBar.setProgress(msg.arg1);
                break;
            case 3:
                fragment.seekBar.setEnabled(true);
                fragment.setControlsEnabled(true);
                fragment.rootView.setBackgroundColor(fragment.context.getResources().getColor(R.color.pref_default));
                fragment.actionButton.setClickable(true);
                // The stored auto flag chooses between the automatic level and the manual count.
                if (CacheFacade.getBoolean("isAuto", false)) {
                    fragment.setAutoMode(true);
                    if (fragment.filterEngine == null) {
                        fragment.filterEngine = new FilterEngine();
                    }
                    FilterResult result = fragment.filterEngine.calculate(false);
                    // Without a current result, the range is left as it is and no level is
                    // applied.
                    if (result != null) {
                        fragment.seekBar.setDisabledRange(true);
                        fragment.applyFilter(result.getLevel(), false, true);
                    }

                } else {
                    if (fragment.seekBar.isRangeDisabled()) {
                        fragment.seekBar.setDisabledRange(false);
                    }
                    fragment.setAutoMode(false);
                    // Falls back to 45 when no count has been stored.
                    fragment.seekBar.setProgress(Double.valueOf(CacheFacade.getInt("filtercount", 45)));
                }
                break;
            case 4:
                fragment.seekBar.setEnabled(false);
                fragment.setControlsEnabled(false);
                fragment.rootView.setBackgroundColor(fragment.context.getResources().getColor(R.color.pref_winter));
                if (fragment.seekBar.isRangeDisabled()) {
                    fragment.seekBar.setDisabledRange(false);
                }
                // While the filter is off the bar shows zero and the button reads ON but ignores
                // clicks until message 3 arrives.
                fragment.seekBar.setProgress(0);
                fragment.actionButton.setText(R.string.on);
                fragment.actionButton.setClickable(false);
        }
    }
}

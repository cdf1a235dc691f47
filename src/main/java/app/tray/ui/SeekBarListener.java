/*
 * Reacts to seek bar movement in the tray fragment by driving the filter overlay and the auto
 * mode. While the user drags, each value goes straight to the remote service and manual mode is
 * stored. On a finished event not caused by the user, the code either returns to the automatic
 * level or starts the float window service with auto off. It writes fragment fields shared with
 * other tray classes (isOff, filterEngine) and the stored preferences "isAuto" and "state".
 */
package app.tray.ui;

import android.content.Intent;

import app.filter.core.FilterEngine;
import app.filter.core.FilterResult;
import app.filter.support.CacheFacade;
import protect.eye.R;
import protect.eye.filterv.service.FloatWindowService;
import protect.eye.filterv.service.RemoteCaller;
import protect.eye.ui.views.SeekBar;

class SeekBarListener implements SeekBar.OnProgressChangedListener {
    final TrayFragment fragment;

    SeekBarListener(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, double progress, boolean fromUser, boolean sliderDown, boolean sliderFinished) {
        // Fractional progress is truncated toward zero, e.g. 45.9 becomes 45.
        int progressValue = Double.valueOf(progress).intValue();
        if (fromUser) {
            fragment.resetIndicator();
            fragment.rootView.setBackgroundColor(fragment.context.getResources().getColor(R.color.pref_winter));
            // A user drag lifts any disabled range that auto mode had set.
            if (fragment.seekBar.isRangeDisabled()) {
                fragment.seekBar.setDisabledRange(false);
            }
            fragment.updateView();

            // apply new overlay value
            RemoteCaller.applyOverlay(fragment.context.getRemoteService(), progressValue, false);
            // Any manual move switches auto mode off in the stored preferences.
            CacheFacade.putBoolean("isAuto", false);

            // Auto-toggle filter on if it is currently off
            if (progressValue > 0 && !CacheFacade.getBoolean("state", false) && fragment.isOff) {
                // The button now offers to turn the filter off; clearing isOff means later drags
                // skip this block.
                fragment.actionButton.setText(R.string.off);
                fragment.isOff = false;
				// The toggle broadcast is flagged as not from the service and as non-gradual.
				fragment.getActivity().sendBroadcast(new Intent("triggle.protect.filterv").putExtra("isFromSrv", false).putExtra("notGradual", true));
                fragment.setControlsEnabled(true);
                fragment.rootView.setBackgroundColor(fragment.context.getResources().getColor(R.color.pref_default));
            }
            fragment.updateLayout();
        } else if (sliderFinished) {
            if (fragment.autoEnabled) {
                // In auto mode the bar's range is disabled and the button pulses.
                fragment.seekBar.setDisabledRange(true);
                fragment.actionButton.setText(R.string.off);
                fragment.actionButton.clearAnimation();
                fragment.actionButton.startAnimation(fragment.pulseAnimation);
                // The helper is created lazily and kept on the fragment, where the message handler
                // reuses it.
                if (fragment.filterEngine == null) {
                    fragment.filterEngine = new FilterEngine();
                }
                FilterResult result = fragment.filterEngine.calculate(false);
                // With no current result, no level is applied, but auto mode is still stored.
                if (result != null) {
                    fragment.applyFilter(result.getLevel());
                }
                CacheFacade.putBoolean("isAuto", true);
                // The toggle broadcast is sent only while the stored state flag is false.
                if (!CacheFacade.getBoolean("state", false)) {
					fragment.getActivity().sendBroadcast(new Intent("triggle.protect.filterv").putExtra("isFromSrv", false));
                }
            } else {
                // apply new overlay value
                RemoteCaller.applyOverlay(fragment.context.getRemoteService(), progressValue, false);
                // The service is started with auto set to false, matching the manual value just
                // applied.
                fragment.context.startService(new Intent(fragment.getActivity(), FloatWindowService.class).putExtra("auto", false));
            }
            // Both finished branches restore the default background that a drag had replaced.
            fragment.rootView.setBackgroundColor(fragment.context.getResources().getColor(R.color.pref_default));
        }

    }
}

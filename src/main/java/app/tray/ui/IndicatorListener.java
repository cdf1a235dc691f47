/*
 * On indicator selection, makes sure the toggle has been clicked when the filter state is off,
 * applies the chosen level and briefly shows it in the status text.
 */
package app.tray.ui;

import android.view.View;

import app.filter.support.CacheFacade;
import protect.eye.filterv.service.FilterState;
import protect.eye.ui.views.springIndicator.SpringIndicator;

/**
 * Handles indicator selection
 */
class IndicatorListener implements SpringIndicator.IndicatorSelectListener {
    final TrayFragment fragment;
    IndicatorListener(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndicatorSelected(int idx) {
        // When the stored state flag is false, a simulated click on the toggle button comes first.
        if (!CacheFacade.getBoolean("state", false)) {
            fragment.doClick(fragment.toggleButton);
        }

        fragment.selectIndicator(idx);
        // At night the switch view, if present, is unchecked and no status hint is shown.
        if (FilterState.isSleepMode()) {
            if (fragment.context.sleepSwitch != null)
                fragment.context.sleepSwitch.setChecked(false);
            return;
        }
        fragment.statusText.setVisibility(View.VISIBLE);
        fragment.statusText.setText(fragment.formatLevel(fragment.level));
        // Clearing first restarts the hint animation even if it is still running.
        fragment.statusText.clearAnimation();
        fragment.statusText.startAnimation(fragment.hintAnimation);
    }

    @Override
    public void onIndicatorReselected(int idx) {

    }
}

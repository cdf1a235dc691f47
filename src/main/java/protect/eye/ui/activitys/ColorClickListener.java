package protect.eye.ui.activitys;

import android.view.View;

import protect.eye.ui.fragments.RingFragment;

/**
 * Colour row: closes the menu and shows a new ring page, which Back leaves.
 */
class ColorClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ColorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
        MainActivity.accessShowFragment(activity, new RingFragment(), false);
    }
}

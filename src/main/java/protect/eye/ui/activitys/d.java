package protect.eye.ui.activitys;

import android.view.View;

/**
 * Colour row: closes the menu and shows a new ring page, which Back leaves.
 */
class d implements View.OnClickListener {

    private final MainActivity activity;

    d(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
        MainActivity.accessShowFragment(activity, new protect.eye.ui.a.d(), false);
    }
}

package protect.eye.ui.activitys;

import android.view.View;

/**
 * Backdrop behind the open menu: a touch on it closes the menu.
 */
class g implements View.OnClickListener {

    private final MainActivity activity;

    g(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}

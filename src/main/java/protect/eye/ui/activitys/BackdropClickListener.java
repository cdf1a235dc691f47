package protect.eye.ui.activitys;

import android.view.View;

/**
 * Backdrop behind the open menu: a touch on it closes the menu.
 */
class BackdropClickListener implements View.OnClickListener {

    private final MainActivity activity;

    BackdropClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}

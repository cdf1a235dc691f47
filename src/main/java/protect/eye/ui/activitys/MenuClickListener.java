package protect.eye.ui.activitys;

import android.view.View;

/**
 * Menu icon: opens the menu, or closes it when open.
 */
class MenuClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuShown) {
            activity.hideMenu();
        } else {
            activity.showMenu();
        }
    }
}

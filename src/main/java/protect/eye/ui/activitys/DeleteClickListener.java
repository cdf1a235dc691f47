package protect.eye.ui.activitys;

import android.view.View;

/**
 * Delete icon in the menu: closes the menu.
 */
class DeleteClickListener implements View.OnClickListener {

    private final MainActivity activity;

    DeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}

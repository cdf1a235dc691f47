package protect.eye.ui.activitys;

import android.view.View;

/**
 * Back icon: goes back, as the Back key does.
 */
class BackClickListener implements View.OnClickListener {

    private final MainActivity activity;

    BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

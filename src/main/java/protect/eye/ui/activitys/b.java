package protect.eye.ui.activitys;

import android.view.View;

/**
 * Back icon: goes back, as the Back key does.
 */
class b implements View.OnClickListener {

    private final MainActivity activity;

    b(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

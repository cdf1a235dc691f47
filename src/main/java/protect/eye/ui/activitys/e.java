package protect.eye.ui.activitys;

import android.view.View;

/**
 * Finish row: closes the screen.
 */
class e implements View.OnClickListener {

    private final MainActivity activity;

    e(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

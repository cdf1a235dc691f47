/*
 * Click handler that closes MainActivity by finishing it, without going through onBackPressed.
 */
package protect.eye.ui.activitys;

import android.view.View;

/**
 * Finish row: closes the screen.
 */
class FinishClickListener implements View.OnClickListener {

    private final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

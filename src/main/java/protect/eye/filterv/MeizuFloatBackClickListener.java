/*
 * Click handler that sends the help screen's back button through the activity's normal Back
 * handling, onBackPressed.
 */
package protect.eye.filterv;

import android.view.View;

class MeizuFloatBackClickListener implements View.OnClickListener {

    private final MeizuFloatActivity activity;

    MeizuFloatBackClickListener(MeizuFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click handler for the OK button; like the picture, it asks the activity to request the float
 * window permission.
 */
package protect.eye.filterv;

import android.view.View;

class MeizuFloatOkClickListener implements View.OnClickListener {

    private final MeizuFloatActivity activity;

    MeizuFloatOkClickListener(MeizuFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestFloatWindowPermission();
    }
}

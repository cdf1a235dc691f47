/*
 * Click handler for the picture on the help screen; it asks the activity to request the float
 * window permission.
 */
package protect.eye.filterv;

import android.view.View;

class MeizuFloatImageClickListener implements View.OnClickListener {

    private final MeizuFloatActivity activity;

    MeizuFloatImageClickListener(MeizuFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestFloatWindowPermission();
    }
}

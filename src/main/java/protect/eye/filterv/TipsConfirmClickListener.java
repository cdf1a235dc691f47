/*
 * Click handler for the confirm button of the tips screen; it just finishes that activity.
 */
package protect.eye.filterv;

import android.view.View;

class TipsConfirmClickListener implements View.OnClickListener {

    private final TipsActivity activity;

    TipsConfirmClickListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * On click, opens ConfigActivity from the guide screen and finishes GuideActivity, so Back from
 * the config screen does not return to the guide.
 */
package protect.eye.filterv;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ConfigActivity.class));
        activity.finish();
    }
}

package protect.eye.ui.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Open row: switches the filter through the service's toggle broadcast and marks the switch.
 */
class OpenClickListener implements View.OnClickListener {

    private final MainActivity activity;

    OpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enabled = !activity.enabled;
        activity.openSwitchView.setSelected(activity.enabled);
        activity.sendBroadcast(new Intent("triggle.protect.filterv"));
        activity.hideMenu();
    }
}

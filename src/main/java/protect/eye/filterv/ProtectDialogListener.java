/*
 * When the dialog is confirmed, starts the activity's night protection and then saves
 * hasShownProtectNightDialog as true in preferences.
 */
package protect.eye.filterv;

import base.app.util.DialogUtil;
import base.app.util.PrefsUtil;

class ProtectDialogListener implements DialogUtil.OnConfirmListener {
    final ConfigActivity activity;

    ProtectDialogListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startNightProtect();
        PrefsUtil.putBoolean("hasShownProtectNightDialog", true);
    }
}

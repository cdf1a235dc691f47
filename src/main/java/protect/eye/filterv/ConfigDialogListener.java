/*
 * Does the same as ProtectDialogListener, but reaches ConfigActivity through the DialogOwner's
 * outer field: confirming starts night protection, then marks hasShownProtectNightDialog true.
 */
package protect.eye.filterv;

import base.app.util.DialogUtil;
import base.app.util.PrefsUtil;

class ConfigDialogListener implements DialogUtil.OnConfirmListener {
    final ConfigActivity.DialogOwner dialogOwner;

    ConfigDialogListener(ConfigActivity.DialogOwner outer) {
        dialogOwner = outer;
    }

    @Override
    public void onConfirm() {
        dialogOwner.outer.startNightProtect();
        PrefsUtil.putBoolean("hasShownProtectNightDialog", true);
    }
}

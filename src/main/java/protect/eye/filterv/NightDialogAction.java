/*
 * Dialog confirm callback created by ConfigActivity.SettingsToggleListener. On confirm it writes
 * true to the hasShownProtectNightDialog preference and applies night mode to the listener's host
 * activity. It has the same effect as ProtectNightCallback, so the key text must stay identical in
 * both for the flag to stay shared.
 */
package protect.eye.filterv;

import app.permission.DialogUtil;
import app.permission.PrefsStore;

class NightDialogAction
implements DialogUtil.ActionCallback {
    /**
     * Owning toggle listener. Its host field supplies the activity, which is read at confirm time
     * rather than captured at construction.
     */
    final ConfigActivity.SettingsToggleListener owner;

    NightDialogAction(ConfigActivity.SettingsToggleListener settingsToggleListener) {
        this.owner = settingsToggleListener;
    }

    // Remembers that the night dialog was shown, then applies night mode.
    @Override
    public void onConfirm() {
        String state = "\u06df\u06ec\u06eb\u06e1\u06d9\u06e1\u06ec\u06e1\u06e6\u06d6\u06e8\u06e4\u06e2\u06d8\u06e8\u06d8\u06d6\u06eb\u06eb\u06e5\u06e1\u06e0\u06d6\u06df\u06db\u06e0\u06d7\u06e5\u06d8";
        while (true) {
            // Only the return case ends the loop; a selector that matches no case loops forever.
            switch (state.hashCode() ^ 0x11a ^ 0x3761402c) {
                case -1752402817:
                    return;
                case -1029427064:
                    PrefsStore.putBoolean("hasShownProtectNightDialog", true);
                    state = "\u06d6\u06ec\u06e5\u06e1\u06ec\u06d7\u06e2\u06ec\u06e8\u06d8\u06d7\u06d9\u06d7\u06dc\u06e4\u06e4\u06e7\u06d6\u06d6";
                    continue;
                case -722709622:
                    state = "\u06db\u06e6\u06db\u06e7\u06d7\u06e1\u06d8\u06d9\u06d6\u06e7\u06d8\u06e0\u06e8\u06e1\u06d6\u06da\u06da\u06e2\u06d8\u06d8\u06d8\u06da\u06e8\u06dc\u06d8";
                    continue;
                case -144509836:
                    ConfigActivity.applyNightMode(this.owner.host);
                    state = "\u06df\u06dc\u06e5\u06d8\u06db\u06e0\u06e8\u06d8\u06e4\u06da\u06e8\u06d8\u06dc\u06d7\u06e5\u06d8\u06dc\u06e6\u06e5\u06d6\u06e1\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }
}

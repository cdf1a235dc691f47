/*
 * Dialog confirm handler for the config screen: on confirm it stores true under the
 * hasShownProtectNightDialog preference and calls ConfigActivity.applyNightMode on the activity it
 * was built with. NightDialogAction does the same with the same key, but reaches the activity
 * through a settings toggle listener instead.
 */
package protect.eye.filterv;

import app.permission.DialogUtil;
import app.permission.PrefsStore;

class ProtectNightCallback implements DialogUtil.ActionCallback {
    /**
     * Activity handed to applyNightMode; it is kept for as long as the callback lives.
     */
    final ConfigActivity activity;

    ProtectNightCallback(ConfigActivity activity) {
        this.activity = activity;
    }

    // Remembers that the night dialog was shown, then applies night mode.
    @Override
    public void onConfirm() {
        String state = "\u06ec\u06d9\u06dc\u06eb\u06e1\u06df\u06d9\u06dc\u06e1\u06d8\u06e8\u06e5\u06e2\u06da\u06d9\u06da\u06e8\u06e5\u06d8";
        while (true) {
            // Each pass picks a case from the selector string's hash mixed with two constants. A
            // step case sets the next string and continues, and only the return case leaves the
            // loop.
            switch (state.hashCode() ^ 0x265 ^ 0x89433c67) {
                case -245535978:
                    return;
                case 1530947989:
                    ConfigActivity.applyNightMode(this.activity);
                    state = "\u06ec\u06d8\u06e7\u06db\u06d9\u06d8\u06df\u06ec\u06d6\u06d8\u06d7\u06e0\u06e5\u06d6\u06dc\u06e6\u06eb\u06d9\u06d8\u06ec\u06d9\u06df\u06d7\u06e1\u06e2\u06db\u06e8\u06d8";
                    continue;
                case 1656093203:
                    state = "\u06d9\u06db\u06e8\u06d8\u06dc\u06e5\u06d8\u06df\u06eb\u06d6\u06d8\u06e1\u06ec\u06e2\u06d8\u06ec\u06dc\u06d8\u06d7\u06e1\u06e7\u06d8\u06d7\u06e1\u06d8";
                    continue;
                case 2012184431:
                    PrefsStore.putBoolean("hasShownProtectNightDialog", true);
                    state = "\u06dc\u06e4\u06e4\u06e2\u06da\u06df\u06d8\u06e7\u06e2\u06ec\u06e7\u06d7\u06e0\u06e6\u06d9\u06d6\u06da\u06d6\u06d8\u06d7\u06e0\u06d6\u06d8\u06e4\u06e4\u06e4";
                    continue;
                // An unmatched value leaves the string unchanged, so the loop would spin here
                // forever.
                default:
                    continue;
            }
        }
    }
}

/*
 * Click handler that closes the dialog and reports false, then ends the activity and clears the
 * stored started flag.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import protect.eye.filterv.ConfigActivity;

final class DeclineClickListener implements View.OnClickListener {
    final DialogUtil.ConfirmCallback callback;
    final Activity activity;
    final AlertDialog dialog;
    DeclineClickListener(Activity activity, AlertDialog dialog, DialogUtil.ConfirmCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        callback.onResult(false);
        // Finishing and the flag reset happen whether or not the dialog was dismissed above, but
        // only when the activity is non-null.
        if (activity != null) {
        	activity.finish();
            PrefsStore.putBoolean(ConfigActivity.startedFlag,false);
        }
    }
}

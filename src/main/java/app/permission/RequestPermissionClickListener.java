/*
 * Click handler that, when its dialog is showing, starts a permission request, sets the started
 * flag true and closes the dialog, then reports true.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import protect.eye.filterv.ConfigActivity;

final class RequestPermissionClickListener implements View.OnClickListener {
    final DialogUtil.ConfirmCallback callback;
    final Activity activity;
    final AlertDialog dialog;

    RequestPermissionClickListener(Activity activity, AlertDialog dialog, DialogUtil.ConfirmCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            if (dialog.isShowing()) {
				// The request gets a callback that ignores both grant and deny. The listener below
				// is told true even when this block is skipped.
				PermissionRequester.getInstance().request(this.activity, ConfigActivity.packageNames, new EmptyPermissionListener(this));
                PrefsStore.putBoolean(ConfigActivity.startedFlag, true);
				dialog.dismiss();
			}
        }
        callback.onResult(true);
    }
}

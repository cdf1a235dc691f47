/*
 * Click handler that closes the dialog and then runs the confirm callback, which takes no
 * argument.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.filter.support.DialogHelper;

final class ActionClickListener implements View.OnClickListener {
    final DialogHelper.ConfirmCallback callback;
    final Activity activity;
    final AlertDialog dialog;
    ActionClickListener(Activity activity, AlertDialog dialog, DialogHelper.ConfirmCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed only while the activity is alive and the dialog is up. The
        // callback runs in every case, even when the activity is null.
        if (activity != null && !activity.isFinishing()) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        callback.onConfirm();
    }
}

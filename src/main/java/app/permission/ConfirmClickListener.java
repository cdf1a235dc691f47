/*
 * Follows the same flow as the cancel handler but reports true: it closes the dialog if it can,
 * then notifies the listener.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.filter.support.DialogHelper;

final class ConfirmClickListener implements View.OnClickListener {
    final DialogHelper.ConfirmListener callback;
    final Activity activity;
    final AlertDialog dialog;
    ConfirmClickListener(Activity activity, AlertDialog dialog, DialogHelper.ConfirmListener callback) {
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
        // Reached even when dismissal was skipped, so the listener hears true once for every
        // click.
        callback.onResult(true);
    }
}

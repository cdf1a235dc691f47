package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DialogUtil.ConfirmCallback callback;
    final Activity activity;
    final AlertDialog dialog;
    CancelClickListener(Activity a, AlertDialog d, DialogUtil.ConfirmCallback callback) {
        this.activity = a;
        this.dialog = d;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        callback.onResult(false);
    }
}

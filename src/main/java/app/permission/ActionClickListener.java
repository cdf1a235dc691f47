package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final DialogUtil.ActionCallback callback;
    final Activity activity;
    final AlertDialog dialog;
    ActionClickListener(Activity a, AlertDialog d, DialogUtil.ActionCallback callback) {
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
        callback.onAction();
    }
}

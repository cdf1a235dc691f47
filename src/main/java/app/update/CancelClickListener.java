/*
 * Handles the dialog's cancel button by writing one info log entry under the CheckUpdate tag and
 * doing nothing else.
 */
package app.update;

import android.content.DialogInterface;
import android.util.Log;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    CancelClickListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("CheckUpdate", "取消版本更新！");
    }
}

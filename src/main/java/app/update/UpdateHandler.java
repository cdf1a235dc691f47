/*
 * Turns update-check messages into UI actions, keyed on arg1 rather than what. Code 1 shows the
 * download dialog, codes 2 and 4 show an error toast unless the checker is silent, and 0, 3 and
 * any other value do nothing.
 */
package app.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import protect.eye.filterv.R;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
 * messages are handled on that thread.
 */
class UpdateHandler extends Handler {
    final UpdateChecker checker;

    UpdateHandler(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 0:
            default:
                return;
            case 1:
                try {
                    this.checker.showDownloadDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                if (!this.checker.silent) {
                    Toast.makeText(this.checker.context, this.checker.context.getResources().getString(R.string.apk_file_invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 3:
                return;
            case 4:
                if (!this.checker.silent) {
                    Toast.makeText(this.checker.context, this.checker.context.getResources().getString(R.string.best_apk_download_url_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}

/*
 * Starts the APK download when the dialog's install button is pressed, using the app name and the
 * newVersionUrl2 config value as the source.
 */
package app.update;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import com.qq.e.R;

import protect.eye.filterv.cache.ConfigManager;

class InstallClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    InstallClickListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("CheckUpdate", "下载APK，更新");
        String appName = this.checker.context.getResources().getString(R.string.app_name);
        String url = ConfigManager.getInstance(this.checker.context).getConfig(this.checker.context, "newVersionUrl2");
        // An empty URL is reported to the handler with arg1 set to 4, which shows a toast unless
        // the checker is silent, and nothing is downloaded.
        if (url.length() == 0) {
            Message message = new Message();
            message.arg1 = 4;
            this.checker.handler.sendMessage(message);
            return;
        }
        ApkDownloader.startDownload(this.checker.context, appName, url, null);
    }
}

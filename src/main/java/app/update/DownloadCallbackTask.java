/*
 * Extends the download task so that, once the task finishes on the main thread, it installs the
 * APK and reports the outcome to an optional listener.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;

import java.io.File;

final class DownloadCallbackTask extends DownloadAsyncTask {
    final ApkDownloader.DownloadListener listener;

    DownloadCallbackTask(String downloadUrl, String saveDir, String fileName, boolean isShowDialog, NotificationManager notificationManager, int notificationId, Notification notification, ApkDownloader.DownloadListener downloadListener) {
        super(downloadUrl, saveDir, fileName, isShowDialog, notificationManager, notificationId, notification);
        this.listener = downloadListener;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A cancelled or failed run passes null; otherwise the file at saveDir and the fileName
        // that doInBackground rewrote is installed and then passed on.
        if (this.cancelled || !(Boolean) result) {
            if (this.listener != null) {
                this.listener.onDownloaded(null);
            }
        } else {
            File file = new File(this.saveDir, this.fileName);
            ApkDownloader.installApk(file);
            if (this.listener != null) {
                this.listener.onDownloaded(file);
            }
        }
    }
}

package common.util.download;

import app.update.ApkDownloader;
import app.update.DownloadTask;

/**
 * Stops a download of ApkDownloader, named by its notification id (the cancel button's broadcast).
 */
public class DownloadController {

    public static void stopDownload(int id) {
        if (ApkDownloader.tasks == null) {
            return;
        }
        for (DownloadTask task : ApkDownloader.tasks) {
            if (task.notificationId == id) {
                task.cancelled = true;
            }
        }
    }
}

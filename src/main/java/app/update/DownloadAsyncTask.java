/*
 * Downloads an APK over HTTP on a background thread into saveDir and mirrors its status in a
 * custom-view notification. onPreExecute posts the first in-progress view. doInBackground then
 * picks the file name, follows 302 redirects and streams the body through copyStream, which
 * publishes progress about once a second to onProgressUpdate. Every status change goes through
 * updateNotification, whose flag selects the failed, in-progress or complete layout before
 * reposting under notificationId. The public cancelled flag is read between chunks and again in
 * onPostExecute, and subclasses read fileName and saveDir after completion to find the file.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import protect.eye.filterv.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class DownloadAsyncTask extends AsyncTask<Object, Integer, Object> {
    /**
     * Read after every chunk in copyStream and again in onPostExecute; once it is true the copy
     * stops and keeps the bytes already written.
     */
    public boolean cancelled = false;
    private boolean finished = false;
    protected String fileName;
    private NotificationManager notificationManager;
    /**
     * Default icon resource id for the completed notification; setNotificationIcon changes it only
     * if called before the complete view is built.
     */
    private int notificationIcon = 17301634;
    private int notificationId;
    private Notification notification;
    /**
     * Bytes read so far, as last published; it sets the progress bar position against totalBytes.
     */
    private int progress;
    protected String saveDir;
    /**
     * Size in megabytes with two decimals; it is null until the length is known, and
     * updateNotification shows it as 0 until then.
     */
    private String sizeText;
    /**
     * Content length of the final connection; copyStream also divides by it to get the percent.
     */
    private int totalBytes;
    private String url;

    public DownloadAsyncTask(String downloadUrl, String saveDir, String fileName, boolean isShowDialog, NotificationManager notificationManager, int notificationId, Notification notification) {
        this.url = downloadUrl;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.notificationManager = notificationManager;
        ApkDownloader.createChannel(this.notificationManager, ApkDownloader.channelId, ApkDownloader.channelName);
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public void setNotificationIcon(int iconResourceId) {
        this.notificationIcon = iconResourceId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Has an effect only below API 8, and then it changes a process-wide system property.
        disableKeepAlive();
        OutputStream output = null;
        InputStream input = null;
        try {
            // The URL-derived name is only a base, because the block after the connection rewrites
            // it again.
            if (TextUtils.isEmpty(this.fileName)) {
                this.fileName = FileNameHelper.getFileName(this.url);
            }
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(this.url).openConnection();
            urlConnection.connect();
            // connect() runs on the original URL first; resolveRedirect then follows any 302
            // chain, and the body is read from the last hop.
            HttpURLConnection connection = resolveRedirect(urlConnection);
            this.totalBytes = connection.getContentLength();
            // Converts bytes to megabytes with two decimals under a fixed locale, so the separator
            // is a period: 5242880 bytes gives 5.00.
            this.sizeText = String.format(Locale.CHINA, "%.2f", this.totalBytes / 1024.0f / 1024.0f);
            input = new BufferedInputStream(connection.getInputStream());
            // Cuts the name at its first .apk and adds the notification id, so a.apk?v=2 with id 7
            // becomes a_7.apk; names without .apk are replaced by the current epoch milliseconds.
            if (this.fileName.contains(".apk")) {
                this.fileName = this.fileName.substring(0, this.fileName.indexOf(".apk")) + "_" + this.notificationId + ".apk";
            } else {
                this.fileName = System.currentTimeMillis() + ".apk";
            }
            output = new FileOutputStream(new File(this.saveDir, this.fileName));
            copyStream(input, output);
            // A cancelled copy skips the complete view; in both cases the notification is removed
            // right afterwards.
            if (!this.cancelled) {
                updateNotification(0, 100, this.totalBytes, 2);
            }
            this.notificationManager.cancel(this.notificationId);
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            updateNotification(0, 0, 0, -1);
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            updateNotification(0, 0, 0, -1);
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            updateNotification(0, 0, 0, 3);
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return false;
        } catch (Throwable th) {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            throw th;
        }
    }

    @Override
    protected void onPostExecute(Object isOk) {
        super.onPostExecute(isOk);
        // Removes a notification that can still be showing after the copy stopped early.
        if (this.cancelled) {
            this.notificationManager.cancel(this.notificationId);
        }
        this.finished = true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Posts the in-progress view before the download starts, with speed 0, the bar at 0 of
        // 100, and 0 MB because sizeText is not set yet.
        updateNotification(0, 0, 100, 1);
    }

    private HttpURLConnection resolveRedirect(HttpURLConnection urlConnection) {
        try {
            // Only status 302 is followed, recursively, and a relative Location is resolved
            // against the current URL; on IOException the latest connection is returned unchanged.
            if (302 == urlConnection.getResponseCode()) {
                return resolveRedirect((HttpURLConnection) new URL(urlConnection.getURL(),
                        urlConnection.getHeaderField("Location")).openConnection());
            }
            return urlConnection;
        } catch (IOException e) {
            e.printStackTrace();
            return urlConnection;
        }
    }

    /**
     * Copies in 2 KB chunks and flushes each one, stopping at end of stream or as soon as
     * cancelled is seen.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[2048];
        long start = System.currentTimeMillis();
        long elapsed = 0;
        int totalRead = 0;
        int bytesSinceUpdate = 0;
        while (true) {
            int len = input.read(buffer);
            if (len == -1 || this.cancelled) {
                return;
            }
            output.write(buffer, 0, len);
            output.flush();
            totalRead += len;
            bytesSinceUpdate += len;
            // Once more than a second has passed, publish bytes so far, percent and speed (bytes per ms)
            if (elapsed > 1000) {
                int percent = (totalRead * 100) / this.totalBytes;
                // Integer division gives bytes per millisecond, which is close to the KB/S the
                // title shows: 300000 bytes in 1200 ms gives 250.
                long downloadSpeed = bytesSinceUpdate / elapsed;
                publishProgress(totalRead, percent, (int) downloadSpeed);
                start = System.currentTimeMillis();
                bytesSinceUpdate = 0;
            }
            // Elapsed time is measured after the check, so a publish waits for the first chunk
            // after a full second has passed, and the first pass never publishes.
            elapsed = System.currentTimeMillis() - start;
        }
    }

    public static void disableKeepAlive() {
        if (Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values holds bytes read, percent and speed, in that order; the bar uses bytes against
        // totalBytes, so the percent value itself is not displayed.
        this.progress = values[0].intValue();
        updateNotification(values[2], values[1], this.totalBytes, 1);
    }

    /**
     * Flag -1 or 3 shows the failed view, 1 the in-progress view with speed and size, and 2 the
     * complete view with an install intent; any other flag just reposts the current notification.
     */
    private void updateNotification(Serializable speed, Serializable percent, int max, int flag) {
        switch (flag) {
            case -1:
                this.notification.contentView.setTextViewText(R.id.text_title, ApkDownloader.context.getText(R.string.notify_download_failed));
                this.notification.contentView.setTextViewText(R.id.text_statistics, "");
                this.notification.contentView.setProgressBar(R.id.progressBar, 0, 0, false);
                break;
            case 3:
                this.notification.contentView.setTextViewText(R.id.text_title, ApkDownloader.context.getText(R.string.notify_download_failed));
                this.notification.contentView.setTextViewText(R.id.text_statistics, "");
                this.notification.contentView.setProgressBar(R.id.progressBar, 0, 0, false);
                break;
            case 1:
                StringBuilder builder = new StringBuilder();
                builder.append(ApkDownloader.context.getText(R.string.downloading)).append(speed).append(" KB/S");
                this.notification.contentView.setTextViewText(R.id.text_title, builder.toString());
                builder.delete(0, builder.length());
                builder.append(TextUtils.isEmpty(this.sizeText) ? "0" : this.sizeText).append(" MB");
                this.notification.contentView.setTextViewText(R.id.text_statistics, builder.toString());
                this.notification.contentView.setProgressBar(R.id.progressBar, max, this.progress, false);
                this.notification.contentIntent = PendingIntent.getActivity(ApkDownloader.context, 0, new Intent(), 268435456);
                break;
            case 2:
                this.notification.contentView.setTextViewText(R.id.text_title, ApkDownloader.context.getText(R.string.download_complete));
                this.notification.contentView.setTextViewText(R.id.text_statistics, "");
                this.notification.contentView.setProgressBar(R.id.progressBar, 100, 100, false);
                this.notification.contentView.setImageViewResource(R.id.main_push_icon, this.notificationIcon);
                File apkfile = new File(this.saveDir, this.fileName);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // From API 24 the file is shared through a FileProvider whose authority is the
                // package name plus .fileprovider; the second setFlags replaces the first value,
                // and addFlags puts it back.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(1);
                    intent.setDataAndType(FileProvider.getUriForFile(ApkDownloader.context, ApkDownloader.context.getPackageName() + ".fileprovider", apkfile), "application/vnd.android.package-archive");
                    intent.setFlags(268435456);
                    intent.addFlags(1);
                } else {
                    intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                    intent.setFlags(268435456);
                }
                // Tapping the notification opens the downloaded APK with the package-archive MIME
                // type.
                this.notification.contentIntent = PendingIntent.getActivity(ApkDownloader.context, 0, intent, 134217728);
                this.notification.icon = this.notificationIcon;
                break;
        }
        this.notificationManager.notify(this.notificationId, this.notification);
    }
}

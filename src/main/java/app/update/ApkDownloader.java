/*
 * Downloads an APK with a progress notification and, once the download finishes, opens the system
 * package installer for the saved file. download stores the context and title in static fields and
 * builds the notification with buildNotification. It then runs a DownloadTask subclass whose
 * onPostExecute installs the file and reports to the callback. buildNotification, installApk and
 * DownloadTask.updateNotification all read the static context and contentTitle, so download must
 * run before any of them is used. Each call uses the current requestCode as the notification id
 * and then increments it, so every download gets its own notification.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.filter.support.StorageUtil;

import com.qq.e.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class ApkDownloader {
    /**
     * Created on the first download call and reused by every later task.
     */
    private static NotificationManager notificationManager;
    /**
     * Serves as both the notification id and the PendingIntent request code. It starts at 273 and
     * grows by one per download call.
     */
    private static int requestCode=273;

    /**
     * Every task started by download is appended here; ensureTasks creates the list on first use.
     */
    public static ArrayList<DownloadTask> tasks ;
    private static String apkUrl="http://gdown.baidu.com/data/wisegame/395c9458e96501dd/EyeProtection_16.apk";
    public static Context context;

    private static void ensureTasks() {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
    }
    private static void addTask(final DownloadTask task) {
        ensureTasks();
        tasks.add(task);


    }

    /**
     * Receives the saved file on success, or null when the download failed or was cancelled.
     */
    public static interface DownloadCallback
    {
        public void onComplete(File f);
    }

    public static String contentTitle="New!";
    public static void download(final Context context, String appName, String apkUrl_p,final DownloadCallback callback) {
        // These statics must be set before buildNotification and the task run, because both read
        // them instead of their own arguments.
        apkUrl = apkUrl_p;
        ApkDownloader.context=context;
        contentTitle=appName;


        if (ApkDownloader.notificationManager==null) {
            ApkDownloader.notificationManager = (NotificationManager) context
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }

        // When no storage directory is available, the method returns without a notification and
        // the callback is never called.
        final String path = StorageUtil.getDirectory(context, "/apks");
        if (TextUtils.isEmpty(path)) {
            return;
        }

        DownloadTask task;
        // The notification and the task get the same requestCode, so every update from the task
        // replaces this one notification.
        final Notification notification=buildNotification(context,contentTitle,requestCode);
        task = new DownloadTask(apkUrl,path,null,false,notificationManager,requestCode,notification) {
            @Override
            protected void onPostExecute(Object ok) {
                super.onPostExecute(ok);

                // cancelled is tested first, so a cancelled task reports null even when
                // doInBackground returned true.
                if (!cancelled) {

                    if ((Boolean)ok) {
                        // doInBackground rewrites fileName (for example "app.apk" with id 273
                        // becomes "app_273.apk"), so the name is read here, after the download.
                        File file = new File(saveDir, fileName);
                        installApk(file);
                        if (callback != null) {
                            callback.onComplete(file);
                        }
                    }
                    else
                    {
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }

                } else {
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }

            }
        };
        // This icon replaces the download icon once the task reaches the finished state.
        task.setIcon(android.R.drawable.stat_sys_download_done);
        // The increment comes after the notification and the task are built, so both use the old
        // value.
        requestCode++;
        task.execute();
        addTask(task);
    }


    public static String channelId="hybsimdownload";
    public static String channelName="下载频道";


    /**
     * Opens the installer for f with an ACTION_VIEW intent of the APK MIME type, using the static
     * context. On API 24 and later the file is exposed through the "<package>.fileprovider"
     * authority, which the manifest must declare; older versions use a plain file URI. Any
     * exception is logged and swallowed.
     */
    public static void  installApk(File f)
    {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {

                Log.d("installAPK", "新机型showTipDialog");
                Toast.makeText(context,"注意：安装app前请先暂停防蓝光(护眼宝)！",Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上

                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予目录临时共享权限
                String authority = context.getPackageName() + ".fileprovider";
                Uri apkUri = FileProvider.getUriForFile(context, authority, f);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This line adds the read grant back, because the setFlags call above replaced all
                // flags with NEW_TASK.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            }
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressAsyncTask", "Install Error", e);
        }



    }

    /**
     * Builds a notification with the download_progress layout: a progress bar at 0 of 100, the
     * file name and a cancel button. The button sends a "stop.download.filterv" broadcast with id
     * as an extra. id is also the request code, so each download gets its own PendingIntent. The
     * title and ticker come from the static contentTitle; the file-name text comes from the
     * parameter.
     */
    public static Notification  buildNotification(Context context, String contentTitle, int id)
    {
        SharedPreferences mPref = context.getSharedPreferences(
                "user_info", 0);
        Notification notification;
        if (Build.VERSION.SDK_INT < 11) {
            notification = new Notification(
                    android.R.drawable.stat_sys_download,
                    ApkDownloader.context.getText(R.string.download_pre)+ApkDownloader.contentTitle,
                    System.currentTimeMillis());
        } else {

            NotificationCompat.Builder builder = null;
            // Android O and later require a channel id. The DownloadTask constructor creates the
            // channel itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(context,channelId);
            } else {
                builder = new NotificationCompat.Builder(context);
            }
            builder.setContentTitle(ApkDownloader.contentTitle).setContentText(
                    ApkDownloader.context.getText(R.string.notification));
            builder.setTicker(ApkDownloader.context.getText(R.string.download_pre)+ApkDownloader.contentTitle);
            builder.setLargeIcon(BitmapFactory.decodeResource(context
                    .getResources(), android.R.drawable.stat_sys_download));
            builder.setSmallIcon(android.R.drawable.stat_sys_download);
            notification = builder.getNotification();
        }
        RemoteViews contentView = new RemoteViews(
                context.getPackageName(), R.layout.download_progress);
        // DownloadTask.updateNotification edits this custom view later, so it must stay on the
        // notification.
        notification.contentView = contentView;
        notification.contentView.setProgressBar(R.id.download_progress, 100, 0, false);
        notification.contentView.setTextViewText(R.id.download_file_name,
                contentTitle);

        // A second download with the same title overwrites the id stored for the first one.
        mPref.edit().putInt(contentTitle, id).apply();

        Intent cancelDownloadIntent = new Intent("stop.download.filterv");
        cancelDownloadIntent.putExtra("id", id);
        PendingIntent operation = PendingIntent.getBroadcast(context,
                id, cancelDownloadIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentView.setOnClickPendingIntent(R.id.download_cancel, operation);
        return notification;
    }


    /**
     * Registers a low-importance channel with no sound, so frequent progress updates do not alert
     * the user. Below Android O it does nothing. Every new DownloadTask calls it; registering an
     * id that already exists does not create a duplicate channel.
     */
    public static void  createChannel(NotificationManager notificationManager,String channelId,String channelName)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}

/*
 * Starts one background thread per start command, which streams the URL into the APK folder and
 * updates a custom RemoteViews notification, keyed by the ad id, as the whole percentage changes.
 * A stop flag registered in DownloadTaskManager under the same id is polled before each read, and
 * the notification's stop button broadcasts that id to NotificationBroadcastReceiver. When the
 * thread ends it unregisters the flag and cancels the notification. It then deletes the file
 * unless the copy finished without a stop, and for a finished .apk posts the install to the main
 * thread.
 */
package com.notification.progress;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import app.filter.support.StorageUtil;
import app.update.ApkDownloader;
import app.update.FileNames;
import base.common.util.IoUtils;
import com.notification.progress.util.DownloadTaskManager;
import com.notification.progress.util.NotificationBroadcastReceiver;
import protect.eye.filterv.R;

/**
 * Downloads an ad's file (extras id, iconId, appName, url) into the APK folder with a progress
 * notification whose stop button sends "stop_down"; a finished APK is offered for install.
 */
public class NotificationDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Null intents and intents without a url start nothing.
		if (intent != null && intent.getStringExtra("url") != null) {
			download(intent.getIntExtra("id", 0), intent.getIntExtra("iconId", android.R.drawable.stat_sys_download),
					intent.getStringExtra("appName"), intent.getStringExtra("url"));
		}
		// Not sticky: if the process is killed, the system does not restart the service, so an
		// interrupted download is not resumed.
		return START_NOT_STICKY;
	}

	private void download(final int id, int iconId, String appName, final String url) {
		final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Called before building, so the channel named by channelId is in place when the
		// notification is posted.
		ApkDownloader.createChannel(manager, ApkDownloader.channelId, ApkDownloader.channelName);
		final RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_progress_layout);
		views.setImageViewResource(R.id.notification_progress_layout_iv, iconId);
		views.setTextViewText(R.id.notification_progress_layout_tv_titles, appName);
		Intent stop = new Intent("stop_down").setClass(this, NotificationBroadcastReceiver.class).putExtra("id", id);
		// The download id doubles as the request code, so each download gets its own
		// PendingIntent, and FLAG_UPDATE_CURRENT only refreshes the extras of the one with the
		// same id.
		views.setOnClickPendingIntent(R.id.image_stop_down,
				PendingIntent.getBroadcast(this, id, stop, PendingIntent.FLAG_UPDATE_CURRENT));
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ApkDownloader.channelId)
				.setSmallIcon(android.R.drawable.stat_sys_download).setContent(views).setOngoing(true);
		final File file = new File(StorageUtil.getDirectory(this, "/apks"), FileNames.getFileName(url));
		// Registers the stop flag before the thread starts, so a stop sent at any point during the
		// transfer finds it.
		final AtomicBoolean stopped = DownloadTaskManager.add(id);
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				boolean done = false;
				InputStream in = null;
				FileOutputStream out = null;
				try {
					URLConnection con = new URL(url).openConnection();
					// Content length is -1 when the server does not send it; progress then stays
					// at 0%.
					int total = con.getContentLength();
					in = con.getInputStream();
					out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int read = 0;
					int shown = -1;
					// The stop flag is checked before every read, so a stop takes effect within
					// one 4096-byte chunk.
					for (int n; !stopped.get() && (n = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, n);
						read += n;
						// Example: 1,500,000 of 3,000,000 bytes gives 150,000,000 / 3,000,000 =
						// 50. The long multiply keeps read * 100 from overflowing int once read
						// passes about 21 MB.
						int percent = total > 0 ? (int) (read * 100L / total) : 0;
						// The notification is rebuilt only when the whole percentage changes,
						// about once per percent rather than once per chunk.
						if (percent != shown) {
							shown = percent;
							views.setProgressBar(R.id.notification_progress_layout_pb, 100, percent, false);
							views.setTextViewText(R.id.notification_progress_layout_tv_content, percent + "%");
							manager.notify(id, builder.build());
						}
					}
					// Any stop seen by this point counts as unfinished, even when the last read
					// already reached the end of the stream.
					done = !stopped.get();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					IoUtils.closeQuietly(in);
					IoUtils.closeQuietly(out);
				}
				DownloadTaskManager.remove(id);
				manager.cancel(id);
				if (!done) {
					// Stopped or failed downloads leave no partial file behind.
					file.delete();
				} else if (file.getName().endsWith(".apk")) {
					// Installing is posted to the main thread; the context is set on ApkDownloader
					// right before installApk is called.
					main.post(new Runnable() {
						public void run() {
							ApkDownloader.context = getApplicationContext();
							ApkDownloader.installApk(file);
						}
					});
				}
			}
		}.start();
	}
}

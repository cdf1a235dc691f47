/*
 * Downloads one URL into a directory on a background thread and shows its progress in a
 * notification. onPreExecute posts the starting state. doInBackground follows 302 redirects, picks
 * a file name and streams the body through copyStream, which publishes progress about once per
 * second; onProgressUpdate passes that to updateNotification. The public cancelled flag, set from
 * outside, stops the copy loop and makes onPostExecute remove the notification. Every notification
 * update reads ApkDownloader.context, so that field must be set first.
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

import com.qq.e.R;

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

public class DownloadTask extends AsyncTask<Object, Integer, Object> {

	private String url;
	/**
	 * Content-Length of the final response, or -1 when the server does not send it.
	 */
	private int totalSize;
	private String totalSizeText;

	private NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Also inserted into the saved file name, so two downloads of the same URL do not collide.
	 */
	public int notificationId;
	/**
	 * Byte count set by onProgressUpdate; the progress bar draws it against totalSize.
	 */
	private int progress;
	private int icon = android.R.drawable.stat_sys_download;


	/**
	 * Subclasses read saveDir and fileName after completion to find the saved file.
	 */
	protected String saveDir;
	protected String fileName;
	public boolean cancelled = false;
	public void setIcon(int icon)
	{
		this.icon=icon;
	}
	/**
	 * Registers the download channel each time a task is built, so the channel exists before the
	 * first notify.
	 */
	public DownloadTask(String url, String saveDir,
			String fileName,boolean overwrite,NotificationManager notificationManager,int nid,Notification notification) {
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;

		this.notificationManager=notificationManager;
		ApkDownloader.createChannel(notificationManager, ApkDownloader.channelId, ApkDownloader.channelName);


		this.notificationId = nid;

		this.notification=notification;
	}
	@Override
	protected Object doInBackground(Object... params) {

		disableKeepAlive();
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		try {
			if (TextUtils.isEmpty(fileName))
			{
				// With no name given, the name comes from the URL's last path segment.
				fileName = FileNames.getFileName(url);
			}

			URL u;
			u = new URL(url);

			HttpURLConnection con = (HttpURLConnection) u.openConnection();
			con.connect();

			// con.connect has already sent the request; followRedirect reads its response code to
			// decide whether to move on.
			HttpURLConnection connection = followRedirect(con);

			totalSize = connection.getContentLength();

			// Converts bytes to megabytes with two decimals; for example 5,242,880 bytes gives
			// "5.00". Locale.CHINA keeps a dot as the decimal separator.
			totalSizeText = String.format(Locale.CHINA, "%.2f", (totalSize
					/ 1024.00f / 1024.00f));
			bis = new BufferedInputStream(
					connection.getInputStream());

			if (fileName.contains(".apk"))
			{
				// For example "app.apk" with id 273 becomes "app_273.apk". Anything after the
				// first ".apk" is dropped. Names without ".apk" are replaced by the current time
				// in milliseconds plus ".apk".
				fileName = fileName.substring(0, fileName.indexOf(".apk")) + "_" + this.notificationId + ".apk";
			}
			else
			{
				fileName = System.currentTimeMillis() + ".apk";
			}
			File outputFile = new File(saveDir, fileName);

			fos = new FileOutputStream(outputFile);
			copyStream(bis, fos);
			   if (!cancelled) {
				   updateNotification(0, 100, totalSize, 2);
			   }

			// This removes the notification after success and after cancellation. The catch blocks
			// skip this line, so after a failure the failed state stays visible.
			notificationManager.cancel(notificationId);


			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// Malformed URLs and I/O errors post state -1, other exceptions post 3; both states
			// show the same failure text.
			updateNotification(0, 0, 0, -1);
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			updateNotification(0, 0, 0, -1);
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			updateNotification(0, 0, 0, 3);
			return false;
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		super.onPostExecute(o);
		// Runs on the main thread after doInBackground, so it removes whatever state was posted
		// last.
		if (cancelled) {
			notificationManager.cancel(this.notificationId);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Posts zero speed before any network access; totalSizeText is still null, so the size
		// reads "0 MB".
		updateNotification(0,0,100,1);

	}

	/**
	 * Follows only 302 responses, recursively, resolving Location against the current URL. Other
	 * status codes, a missing Location or an I/O error return the current connection. The new
	 * connection is not connected explicitly; calling getResponseCode in the recursive call
	 * connects it.
	 */
	private HttpURLConnection followRedirect(HttpURLConnection con) {
		try {
			if (302 != con.getResponseCode()) {
				return con;
			} else {
				HttpURLConnection temp = null;
				try {
					// follow the redirect target; without one there is nowhere to go
					String location = con.getHeaderField("Location");
					if (location == null) {
						return con;
					}
					temp = (HttpURLConnection) new URL(con.getURL(), location).openConnection();
					con = temp;
					con = followRedirect(con);
				} catch (IOException e) {
					e.printStackTrace();
					return con;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return con;
	}

	public void copyStream(InputStream in, OutputStream out)
			throws IOException {
		final int BUFFER_SIZE = 1024 * 2;
		byte[] buffer = new byte[BUFFER_SIZE];
		int length = 0;
		// total bytes written so far
		int tempProgress = 0;
		// bytes written since the last progress report
		int curSize = 0;
		long sleepTime = System.currentTimeMillis();
		long elapsed = 0L;

		while (true) {
			 if ((length = in.read(buffer)) == -1) {
				 break;
			 }
			 if (cancelled) {
				 break;
			 }
			out.write(buffer, 0, length);

			// Each 2 KB chunk is flushed before the counters move on.
			out.flush();

			tempProgress += length;
			curSize += length;

			// elapsed is measured at the end of the previous pass, so a report fires on the first
			// chunk after more than a second. Example: 300,000 bytes over 1,200 ms gives a speed
			// of 250 bytes per ms, and 1,000,000 of 4,000,000 bytes gives 25 percent.
			if (elapsed > 1000) {
				int tmpProgress = tempProgress * 100 / totalSize;

				// The published values are total bytes, percent, and bytes per millisecond, which
				// is shown as KB/S.
				publishProgress(tempProgress, tmpProgress,(int) (curSize / elapsed));

				sleepTime = System.currentTimeMillis();
				curSize = 0;
			}
			elapsed = System.currentTimeMillis() - sleepTime;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

		super.onProgressUpdate(values);
		// The bar uses the byte count against totalSize rather than the percent value.
		progress = values[0];
		int pg = values[1];

		updateNotification(values[2],pg,totalSize,1);

	}

	/**
	 * Keep-alive is turned off only before API 8; newer versions return at once.
	 */
	public static void disableKeepAlive() {
		if (Build.VERSION.SDK_INT >= 8) {
			return;
		} else {
			System.setProperty("http.keepAlive", "false");
		}
	}

	/**
	 * process picks the view: 1 is downloading, 2 is finished, and 3 and -1 are failed. state is
	 * the speed text. Every branch ends by posting under notificationId, which replaces the
	 * previous notification.
	 */
	private void updateNotification(Serializable state, Serializable percent, int total, int process) {

		switch (process)
		{
			case 1: //downloading
				StringBuilder sb = new StringBuilder();
				sb.append(ApkDownloader.context.getText(R.string.downloaded));
				sb.append(state);
				sb.append(" KB/S");
				notification.contentView.setTextViewText(R.id.download_state, sb.toString());
				sb.delete(0, sb.length());
				sb.append(TextUtils.isEmpty(totalSizeText) ? "0" : totalSizeText)
						.append(" MB");
				notification.contentView.setTextViewText(R.id.download_progress_txt, sb.toString());
				notification.contentView.setProgressBar(R.id.download_progress,
						total, progress, false);
				notification.contentIntent = PendingIntent.getActivity(ApkDownloader.context, 0, new Intent(),
						PendingIntent.FLAG_CANCEL_CURRENT);
				break;
			case 2: //finished
				notification.contentView.setTextViewText(R.id.download_state, ApkDownloader.context.getText(R.string.download_state_complete));
				notification.contentView.setTextViewText(R.id.download_progress_txt, "");
				notification.contentView.setProgressBar(R.id.download_progress, 100, 100, false);
				notification.contentView.setImageViewResource(R.id.download_icon, icon);

				// Tapping the finished notification opens the installer for the saved file, using
				// the same URI choice as ApkDownloader.installApk.
				File  file = new File(saveDir, fileName);
				Intent intent = new Intent(Intent.ACTION_VIEW);

				if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上

					intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予目录临时共享权限
					String authority = ApkDownloader.context.getPackageName() + ".fileprovider";
					Uri apkUri = FileProvider.getUriForFile(ApkDownloader.context, authority, file);
					intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				}



				PendingIntent pendingIntent = PendingIntent.getActivity(ApkDownloader.context, 0, intent
						, PendingIntent.FLAG_UPDATE_CURRENT);

				notification.contentIntent = pendingIntent;
				
				// Switches the status-bar icon to the one set through setIcon.
				notification.icon = icon;
			

				break;
			case 3:
				notification.contentView.setTextViewText(R.id.download_state, ApkDownloader.context.getText(R.string.download_state_fail));
				notification.contentView.setTextViewText(R.id.download_progress_txt, "");
				notification.contentView.setProgressBar(R.id.download_progress, 0, 0, false);

				break;
			case -1:
				notification.contentView.setTextViewText(R.id.download_state, ApkDownloader.context.getText(R.string.download_state_fail));
				notification.contentView.setTextViewText(R.id.download_progress_txt, "");
				notification.contentView.setProgressBar(R.id.download_progress, 0, 0, false);
				break;
		}




		notificationManager.notify(notificationId, notification);
	}
}

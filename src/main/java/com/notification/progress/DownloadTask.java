/*
 * Runs one download off the main thread, naming the file after the URL's last path segment and
 * writing it under the app's download folder. doInBackground returns the absolute path, or null
 * after any failure.
 */
package com.notification.progress;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.filter.support.StorageUtil;
import base.common.util.IoUtils;

/**
 * Downloads a file into the app's download folder; the result is its path, or null on failure.
 */
public class DownloadTask extends AsyncTask<Void, Void, String> {

	private final Activity activity;
	private final String url;

	public DownloadTask(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		String name = Uri.parse(url).getLastPathSegment();
		File file = new File(StorageUtil.getDirectory(activity, "/download"),
				name == null ? String.valueOf(System.currentTimeMillis()) : name);
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = new URL(url).openStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written file is deleted so no truncated copy stays behind under that name.
			file.delete();
			return null;
		} finally {
			// Either stream may still be null here when opening failed.
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(out);
		}
	}
}

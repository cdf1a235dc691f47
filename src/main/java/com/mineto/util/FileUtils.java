package com.mineto.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Small text files in a folder of the external storage.
 */
public class FileUtils {

	/**
	 * The file's text, or null when it is absent or can't be read.
	 */
	public static String readText(String folder, String name) {
		File file = new File(Environment.getExternalStorageDirectory() + folder, name);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) break;
				read += n;
			}
			in.close();
			return new String(data, 0, read, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void writeText(String text, String folder, String name) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + folder);
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

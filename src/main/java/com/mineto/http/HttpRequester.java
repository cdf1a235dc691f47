/*
 * Sends the headers and the UTF-8 body, reads the whole reply and wraps status and text in an
 * HttpResult; the connection is disconnected once it was opened, whatever happens.
 */
package com.mineto.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts a body with the given headers and reads the answer as UTF-8 text; null when the server
 * can't be reached.
 */
public class HttpRequester {

	/**
	 * The context isn't read; EncryptedHttpClient passes null.
	 */
	public static HttpResult post(Context context, String url, String body, Map<String, String> headers) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			for (Map.Entry<String, String> header : headers.entrySet()) {
				con.setRequestProperty(header.getKey(), header.getValue());
			}
			OutputStream out = con.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = con.getResponseCode();
			// Statuses of 400 and above read the error stream, which can be null; the loop then
			// leaves an empty body.
			InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) != -1; ) {
				text.write(buffer, 0, n);
			}
			return new HttpResult(status, text.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}

/*
 * Holds a reply's status and body; only a 2xx status counts as success.
 */
package com.mineto.http;

public class HttpResult {
	private final int status;
	private final String body;

	public HttpResult(int status, String body) {
		this.status = status;
		this.body = body;
	}

	public boolean isSuccessful() {
		return status >= 200 && status < 300;
	}

	public String getBody() {
		return body;
	}
}

package com.mineto.http;

import java.util.Map;

/**
 * Posts a body that the caller has already encrypted.
 */
public class EncryptedHttpClient {

	public static HttpResult post(String url, String body, Map<String, String> headers) {
		return HttpRequester.post(null, url, body, headers);
	}
}

package com.mineto.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the page inside the screen.
 */
class MyWebViewClient extends WebViewClient {

	private final MyWebViewActivity activity;

	MyWebViewClient(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.url = url;
		view.loadUrl(url);
		return true;
	}
}

/*
 * Shows a web page passed in the launching intent, with a title bar, back and open-in-browser
 * buttons and an optional share button. onCreate inflates the layout, then initViews wires the
 * views, configures the WebView and loads the URL. The WebView setup covers JavaScript, storage,
 * an extended user agent and two script bridges. onResume reads the application's static reload
 * flag so another component can redirect this page once.
 */
package com.mineto.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mineto.adwindow.R;
import com.mineto.util.ClientEnvInfo;
import com.mineto.util.webinterface.WebInterface;
import com.mineto.util.webinterface.ZhsouWebInterface;

@SuppressLint("JavascriptInterface")
public class MyWebViewActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	private ImageView browserButton;
	private ImageView shareButton;
	private ImageView backButton;
	String url;
	ProgressBar progressBar;

	@Override
	public void onClick(View v) {
		// Hands the page currently shown, not the URL first requested, to an activity that handles
		// VIEW; nothing happens while the WebView has no URL.
		if (v.getId() == R.id.btnBrowser) {
			if (!TextUtils.isEmpty(webView.getUrl())) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(webView.getUrl()));
				startActivity(intent);
			}
		}
		// The on-screen back button walks WebView history first and closes the screen only when no
		// earlier page remains.
		if (v.getId() == R.id.imageView1) {
			if (webView.canGoBack())
				webView.goBack();
			else
				finish();
		}
	}

	public void initViews() {

		backButton = (ImageView) this.findViewById(R.id.imageView1);
		backButton.setOnClickListener(this);
		titleView = (TextView) MyWebViewActivity.this.findViewById(R.id.textViewWebTitle);
		titleView.getPaint().setFakeBoldText(true);

		if (getIntent() == null)
			this.finish();

		String title = getIntent().getStringExtra("myTitle");
		url = getIntent().getStringExtra("myUrl");
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBarWebview);

		webView.getSettings().setJavaScriptEnabled(true);
		
		String userAgent = webView.getSettings().getUserAgentString();
		// Extends the default user agent with a fixed marker and the app version, so an appVersion
		// of 1.2 adds " Dranoza appver:1.2".
		userAgent = userAgent + " " + "Dranoza" + " appver:" + ClientEnvInfo.getInstance(this).appVersion;
		
		webView.getSettings().setUserAgentString(userAgent);
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLoadsImagesAutomatically(true);

		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		if (url != null) {
			url = url.replace("&go=mywebview", "");
			titleView.setText(url.contains("taobao") ? R.string.shop : R.string.recommend_good_produce);

			if (!url.contains("://"))
				url = "https://" + url;
			webView.loadUrl(url);
		}

		// An explicit title extra overrides the default title chosen from the URL above.
		if (title != null)
			((TextView) this.findViewById(R.id.textViewWebTitle)).setText(title);

		// Page scripts reach the two bridge objects under these names; both are built with this
		// activity.
		webView.addJavascriptInterface(new ZhsouWebInterface(this), "yunmall");
		webView.addJavascriptInterface(new WebInterface(this), "dranoza");
		webView.setWebChromeClient(new MyWebChromeClient(this));

		browserButton = (ImageView) this.findViewById(R.id.btnBrowser);
		browserButton.setOnClickListener(this);

		shareButton = (ImageView) this.findViewById(R.id.imageViewShare);
		// The share button is hidden only when the caller passes visible=false; a missing extra
		// leaves it shown.
		if (!getIntent().getBooleanExtra("visible", true))
			shareButton.setVisibility(View.GONE);
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_webview);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		// The hardware back key closes the screen outright, unlike the on-screen back button,
		// which uses history first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handle = true;
		}
		if (!handle)
			handle = super.onKeyDown(keyCode, event);
		return handle;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the flag before loading, so each reload request is consumed once; an empty
		// reloadUrl only clears it.
		if (MineToApplication.needReload) {
			MineToApplication.needReload = false;
			if (!TextUtils.isEmpty(MineToApplication.reloadUrl)) {
				webView.loadUrl(MineToApplication.reloadUrl);
			}
		}
	}

}

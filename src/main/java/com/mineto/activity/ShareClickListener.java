/*
 * Joins the title view's text with the url field, which MyWebViewClient sets on each followed
 * link, so the latest followed link is the one shared.
 */
package com.mineto.activity;

import android.content.Intent;
import android.view.View;

import com.mineto.adwindow.R;

/**
 * Sends the page's title and address to the app the user picks.
 */
class ShareClickListener implements View.OnClickListener {

	private final MyWebViewActivity activity;

	ShareClickListener(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, activity.titleView.getText() + " " + activity.url);
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_string)));
	}
}

/*
 * On a tap, starts the Wx sign-in through WxLoginHelper with the activity's wxApi.
 */
package com.mineto.third;

import android.view.View;

import protect.eye.third.wx.WxLoginHelper;

class WxLoginClickListener implements View.OnClickListener {

	private final ThirdLoginActivity activity;

	WxLoginClickListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WxLoginHelper.login(activity.wxApi, activity);
	}
}

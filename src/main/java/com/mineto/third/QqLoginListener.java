/*
 * Receives the sign-in that QqLoginClickListener starts; on success it fills the shared tencent
 * session, then hands the profile request to userInfoListener, whose answer leads to registration.
 */
package com.mineto.third;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ's sign-in answer: opens the session, then asks for the user's profile.
 */
class QqLoginListener implements IUiListener {

	private final ThirdLoginActivity activity;

	QqLoginListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		JSONObject json = (JSONObject) response;
		activity.tencent.setOpenId(json.optString("openid"));
		// optString gives "" for a missing field, not null.
		activity.tencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));
		activity.userInfo = new UserInfo(activity, activity.tencent.getQQToken());
		activity.userInfo.getUserInfo(activity.userInfoListener);
	}

	@Override
	public void onError(UiError error) {
		// Errors and cancels only hide the loading view, so the user can tap again.
		activity.hideLoading();
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}

package com.mineto.third;

import android.view.View;

import com.tencent.connect.UserInfo;

/**
 * Signs in with QQ, or, with a QQ session already open, goes on to its profile.
 */
class QqLoginClickListener implements View.OnClickListener {

	private final ThirdLoginActivity activity;

	QqLoginClickListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLoading();
		if (!activity.tencent.isSessionValid()) {
			activity.tencent.login(activity, activity.scope, activity.qqLoginListener);
		} else {
			activity.userInfo = new UserInfo(activity, activity.tencent.getQQToken());
			activity.userInfo.getUserInfo(activity.userInfoListener);
		}
	}
}

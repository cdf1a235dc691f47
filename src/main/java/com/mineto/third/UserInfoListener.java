package com.mineto.third;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The QQ profile: registers the user with it at the user center.
 */
class UserInfoListener implements IUiListener {

	private final ThirdLoginActivity activity;

	UserInfoListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		activity.registQqUser(activity.tencent.getOpenId(), response.toString());
	}

	@Override
	public void onError(UiError error) {
		activity.hideLoading();
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}

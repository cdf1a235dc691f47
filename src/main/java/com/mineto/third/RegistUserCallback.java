package com.mineto.third;

import com.dranoza.common.protocol.ResponseWrapper;
import com.dranoza.ucenter.domain.User;
import com.mineto.service.IApiCallback;

/**
 * The user center's answer, on its worker thread: signed in, the screen closes; else it stays.
 */
class RegistUserCallback implements IApiCallback<User> {

	private final ThirdLoginActivity activity;

	RegistUserCallback(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseWrapper<User> data) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.hideLoading();
				activity.finish();
			}
		});
	}

	@Override
	public void onFailure(ResponseWrapper<User> data) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.hideLoading();
			}
		});
	}
}

package com.mineto.service;

import com.dranoza.common.protocol.ResponseWrapper;

class EmptyApiCallback implements IApiCallback<ResponseWrapper<?>> {

	@Override
	public void onSuccess(ResponseWrapper t) {
		// Empty, do nothing.
	}

	@Override
	public void onFailure(ResponseWrapper t) {
		// Empty, do nothing.
	}
}

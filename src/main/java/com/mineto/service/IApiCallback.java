/*
 * Callback for calls whose result is a ResponseWrapper, plus a shared no-op instance.
 */
package com.mineto.service;

import com.dranoza.common.protocol.ResponseWrapper;

public interface IApiCallback<S> extends ICallback<ResponseWrapper<S>> {
	IApiCallback<ResponseWrapper<?>> EMPTY = new EmptyApiCallback();
}

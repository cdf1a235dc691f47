package com.mineto.service;

import android.content.Context;

/**
 * Base of the services that ServiceFactory creates, each from a Context.
 */
public abstract class AbstractService {

	private final Context context;

	public AbstractService(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}

package com.mineto.adwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the broadcasts the ad service registered for on to it.
 */
class ServiceBroadcastReceiver extends BroadcastReceiver {

	private final UpdateWindowService service;

	ServiceBroadcastReceiver(UpdateWindowService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.handleBroadcast(context, intent);
	}
}

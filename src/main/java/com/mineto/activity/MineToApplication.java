/*
 * Keeps process-wide static state. This includes reload flags that the web view screen reads in
 * onResume and a list of live activities kept current by their lifecycle callbacks. It also holds
 * a tray cache that onCreate builds once, before the cache facade is initialised with the
 * application context.
 */
package com.mineto.activity;

import android.app.Activity;
import android.app.Application;


import java.util.LinkedList;

import app.filter.support.CacheFacade;
import app.tray.DefaultTrayCache;

public class MineToApplication extends Application {

	public static boolean needReload = false;
	public static String reloadUrl = "";
	public static String lastUrl = "";

	private static LinkedList<Activity> activities = new LinkedList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static DefaultTrayCache trayHelper = null;
	@Override
	public void onCreate() {
		super.onCreate();
		
		trayHelper = new DefaultTrayCache(this);

		CacheFacade.init(getApplicationContext());
	}
}

package com.mineto.activity;

import android.app.Activity;
import android.app.Application;

import com.mineto.util.AppInitializer;

import java.util.LinkedList;

import protect.eye.traylib.TrayHelper;

public class MineToApplication extends Application {

	public static boolean needReload = false;
	public static String reloadUrl = "";
	public static String lastUrl = "";

	private static LinkedList<Activity> activities = new LinkedList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static TrayHelper trayHelper = null;
	@Override
	public void onCreate() {
		super.onCreate();
		
		trayHelper = new TrayHelper(this);

		AppInitializer.init(getApplicationContext());
	}
}

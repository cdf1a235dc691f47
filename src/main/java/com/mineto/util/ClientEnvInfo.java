/*
 * One lazily built instance holds app and device facts in public fields; the constructor fills
 * them through refresh, and each later refresh overwrites them in place.
 */
package com.mineto.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * What the app tells its servers about itself and the device, read once and again on refresh().
 */
public class ClientEnvInfo {

	private static ClientEnvInfo instance;

	private final Context context;
	public String appName;
	public String appVersion;
	public String channel;
	public String deviceId;
	public String clientName;
	public String clientPackage;
	public String clientVersion;
	public String clientModel;
	public String imei;
	public String installedPackages;

	private ClientEnvInfo(Context context) {
		// The application context lets the singleton outlive any activity without holding it.
		this.context = context.getApplicationContext();
		refresh();
	}

	public static synchronized ClientEnvInfo getInstance(Context context) {
		if (instance == null) {
			instance = new ClientEnvInfo(context);
		}
		return instance;
	}

	public void refresh() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
			appVersion = info.versionName;
			// getInstallerPackageName can return null, as for an app installed by adb.
			channel = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		} catch (Exception e) {
			// A failure leaves the app fields as they were, null on the first run; the device
			// fields below are still read.
			e.printStackTrace();
		}
		deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		clientName = Build.MANUFACTURER;
		clientPackage = "android";
		clientVersion = Build.VERSION.RELEASE;
		clientModel = Build.MODEL;
		try {
			// Without phone permission getDeviceId throws, which is caught; either way a missing
			// id ends up as "".
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			imei = null;
		}
		if (imei == null) {
			imei = "";
		}
		StringBuilder packages = new StringBuilder();
		for (PackageInfo p : context.getPackageManager().getInstalledPackages(0)) {
			// Every installed package name, each followed by ';', e.g. "a.b;c.d;".
			packages.append(p.packageName).append(';');
		}
		installedPackages = packages.toString();
	}
}

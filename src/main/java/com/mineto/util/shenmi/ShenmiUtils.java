/*
 * Builds the request for a Shenmi ad slot. getAdId maps a slot type to a fixed id. getParam
 * gathers screen, device, network and app details into a form body shaped as data={...}. The type
 * strings TYPE_BANNER, TYPE_INFOFLOW and TYPE_SCREEN select both the id in getAdId and the lid in
 * getParam. Any other type gets null from getAdId but falls back to the infoflow lid in getParam.
 */
package com.mineto.util.shenmi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mineto.util.d;
import com.notification.progress.util.a;

import java.util.HashMap;

public class ShenmiUtils {
	public static String TYPE_BANNER = "banner";
	public static String TYPE_INFOFLOW = "infoflow";
	public static String TYPE_SCREEN = "screen";
	public static String SPKEY_SCREEN = "shenmi_screen_ad";

	/**
	 * Builds a new map on every call and looks up the type. An unknown or null type returns null,
	 * since a HashMap lookup of a missing or null key yields null.
	 */
	public static String getAdId(String type) {
		HashMap<String, String> map = new HashMap<>();
		map.put(TYPE_BANNER, "99997");
		map.put(TYPE_INFOFLOW, "99998");
		map.put(TYPE_SCREEN, "99999");
		return map.get(type);
	}

	public static String getParam(Context context, String type) {
		DisplayMetrics metrics = new DisplayMetrics();
		TelephonyManager telephonyManager = null;
		WifiManager wifiManager = null;
		String simOperator;
		NetworkInfo networkInfo = null;
		// If any lookup here throws, simOperator falls back to an empty string and the request is
		// still built. Services fetched before the failure keep their values, later ones stay
		// null, and the metrics may stay at 0.
		try {
			((WindowManager) context.getSystemService("window"))
					.getDefaultDisplay().getMetrics(metrics);
			telephonyManager = (TelephonyManager) context
					.getSystemService("phone");
			wifiManager = (WifiManager) context
					.getSystemService("wifi");
			networkInfo = ((ConnectivityManager) context
					.getSystemService("connectivity")).getActiveNetworkInfo();
			simOperator = telephonyManager.getSimOperator();
		} catch (Exception exception) {
			exception.printStackTrace();
			simOperator = "";
		}
		d device = d.a(context);
		// Infoflow is the default lid, so every type other than banner and screen uses it.
		String lid = "YOUR_INFOFLOW_LID";
		if (TYPE_BANNER.equals(type)) {
			lid = "YOUR_BANNER_LID";
		} else if (TYPE_SCREEN.equals(type)) {
			lid = "YOUR_SCREEN_LID";
		}
		// The same millisecond value feeds both the token input and the "time" field, so the two
		// always match within one request.
		long time = System.currentTimeMillis();
		// request token derived from app id, app secret, lid and time
		String token = a.a("YOUR_SHENMI_APP_ID"
				+ "YOUR_SHENMI_APP_SECRET" + lid + time);
		// A device network value of "disconnection" is sent as an empty string.
		String network = "disconnection".equals(device.e) ? "" : device.e;
		String mac = "";
		// The MAC is read only when there is an active network that is connected and Wi-Fi is
		// enabled. Otherwise it stays empty.
		if ((networkInfo != null)
				&& (networkInfo.isConnected())
				&& (wifiManager != null)
				&& (wifiManager.isWifiEnabled())) {
			mac = wifiManager.getConnectionInfo().getMacAddress();
		}
		// Every value, numbers included, is sent as a quoted string. Width and height are fixed at
		// 500 and 200 whatever the slot type. screenwidth and screenheight come from the display
		// metrics, which stay 0 if the lookup above failed.
		return "data={" + "\"ver\": \"" + "1.7.2" + "\","
				+ "\"appid\": \"" + "YOUR_SHENMI_APP_ID"
				+ "\"," + "\"lid\": \"" + lid + "\","
				+ "\"os\": \"1\", \"osversion\": \"" + device.g
				+ "\"," + "\"appversion\": \"" + device.b + "\", "
				+ "\"androidid\": \""
				+ Settings.Secure.getString(
						context.getContentResolver(), "android_id")
				+ "\"," + "\"imei\": \"" + device.d + "\", \"mac\": \""
				+ mac + "\"," + "\"appname\": \""
				+ context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
				+ "\", \"apppackagename\": \"" + device.a + "\","
				+ "\"imsi\": \"" + simOperator + "\", \"network\": \"" + network
				+ "\"," + "\"time\": \"" + time + "\", \"screenwidth\": \""
				+ metrics.widthPixels + "\","
				+ "\"screenheight\": \"" + metrics.heightPixels
				+ "\", \"width\": \"500\"," + "\"height\": \"200\", "
				+ "\"manufacturer\": \"" + device.h + "\"," + "\"brand\": \""
				+ Build.BRAND + "\", " + "\"model\": \"" + device.i
				+ "\"," + "\"language\": \""
				+ context.getResources().getConfiguration().locale.toString()
				+ "\", \"token\": \"" + token + "\"}";
	}
}

/*
 * Sticky background service that turns system broadcasts into ad notifications. onCreate registers
 * a receiver for screen on/off, connectivity changes and a per-instance click action.
 * handleBroadcast dispatches on the action: screen off loads ad data, while screen on or every
 * third connectivity change posts a notification if the network, novelty, installed-app and
 * interval checks all pass. It also handles taps on that notification. Notified and completed ad
 * ids persist in PrefStore as comma-wrapped lists such as ",12,15,". Checks use ",id,", so id 5
 * never matches 15.
 */
package com.mineto.adwindow;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import app.filter.support.CacheFacade;
import com.mineto.util.ClientEnvInfo;
import com.mineto.util.PrefStore;
import com.notification.progress.NotificationDownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UpdateWindowService extends Service {
	private BroadcastReceiver screenReceiver;
	/**
	 * Base notification id; onCreate adds a random 0 to 19 offset, and each posted ad increments
	 * it, so successive ads get distinct ids.
	 */
	private int notifyId = 49;
	Notification notification;
	
	private boolean isMiui = false;
	/**
	 * Static, so loaded ad data outlives one service instance and is shared with later instances
	 * in the process.
	 */
	private static AdInfo adInfo;
	String clickUrl;
	/**
	 * onCreate appends the last three digits of the current time, e.g. noti.clicked123, so the
	 * click action differs per service creation.
	 */
	private String clickAction = "noti.clicked";
	private int connectChangeCount = 0;
	/**
	 * Comma-wrapped list of notified ad ids, loaded from beenNotifyAdIds in onCreate and extended
	 * by showAdNotification.
	 */
	private String notifiedIds = "";
	
	public static long lastAdTime = -1;
	
    /**
     * True when any activity resolving the home intent belongs to the named launcher package,
     * compared case-insensitively. showAdNotification uses this result to switch to a custom
     * RemoteViews layout.
     */
    public static boolean isMiuiLauncher(Context context) {
    	boolean result = false;
    	final PackageManager packageManager = context.getPackageManager();
		// Get the home screen launchers.
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		
		final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resolveInfos) {
			if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.miui.home")) {
				result = true;
				break;
			}
		}
		return result;
    }	

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		
		Log.d("UpdateWindowService", "onCreate");
		
		final String timeStr = "" + System.currentTimeMillis();
		try {
			clickAction = clickAction + timeStr.substring(timeStr.length() - 3);
			notifyId += (int)(Math.random() * 20);
		} catch(Exception ex) {
		}
		CacheFacade.init(getApplicationContext());
		screenReceiver = new ServiceBroadcastReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		addActions(filter);
		
		// A high priority puts this receiver ahead of lower-priority receivers for ordered
		// broadcasts.
		filter.setPriority(1000);
		registerReceiver(screenReceiver, filter);
		
		// Seeds the timestamp on first creation, so isTimeToNotify waits a full interval before
		// the first ad.
		if (PrefStore.getString("timestamp") == null)
			PrefStore.put("timestamp", System.currentTimeMillis());
		
		// Defaults to a lone comma, so the first appended id yields ",12,".
		notifiedIds = PrefStore.get("beenNotifyAdIds",",");
		
		super.onCreate();
	}

	protected void handleBroadcast(Context context, Intent intent) {
		try {
		 // Screen off loads ad data only when none is cached. Screen on never loads it, so a
		 // screen-on event posts nothing until an earlier event has filled adInfo.
		 if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			
			if (adInfo == null) {
				adInfo = AdInfoLoader.load(context);
			}
		 }
		 else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			 if (isNetworkAvailable() && isNewAd() && isAllowedApp() && isTimeToNotify()) {
				if (adInfo != null) {
					showAdNotification();
				 }
			 }
		 }
		 else if (clickAction.equals(intent.getAction())) {
			
			 if (adInfo != null) {
				 // Non-market .apk links go to the download service with the tapped notification's
				 // id, and mywebview links open the in-app page. Any other URL opens in a viewer,
				 // and a URL containing imei= gets the device IMEI appended.
				 if (!clickUrl.contains("market://") && clickUrl.contains(".apk")) {
					Intent detailIntent = new Intent(this, NotificationDownloadService.class);
					detailIntent.putExtra("id", intent.getIntExtra("id", notifyId));
					detailIntent.putExtra("iconId",adInfo.iconId);
					detailIntent.putExtra("appName", adInfo.appName);
					detailIntent.putExtra("url", clickUrl.trim());
					startService(detailIntent);
				 }
				 else {
					if (clickUrl.contains("mywebview")) {
						AdWindowLauncher.launch(context, clickUrl,Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					else {
						Intent viewIntent = new Intent(Intent.ACTION_VIEW);
						String url = clickUrl.trim();
						if (url.contains("imei=")) {
							url = url + ClientEnvInfo.getInstance(this).imei;
						}
						viewIntent.setData(Uri.parse(url));
						viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try {
							startActivity(viewIntent);
						} catch(Exception ex){ }
					}
				 }
	
				 // Each tap records an analytics event and appends the current ad id to
				 // completedAdIds, which stops showAdNotification from posting that ad again.
				 int adId = AdSettings.getAdId(this);
				 MobclickAgent.onEvent(context,"eventid_noti_enter_" + adId);
				 String completedAdIds = PrefStore.get("completedAdIds",",");
				 PrefStore.put("completedAdIds",completedAdIds + adId + ",");
			 }
		 }
		 else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			 Log.d("UpdateWindowService", "Try to notify");

			 // Counts every connectivity broadcast, connected or not, so the check runs on changes
			 // 3, 6 and 9; this path always reloads ad data before posting.
			 connectChangeCount++;
			 if (connectChangeCount % 3 == 0 && isNetworkAvailable() && isNewAd() && isAllowedApp() && isTimeToNotify()) {
				adInfo = AdInfoLoader.load(context);
				if (adInfo != null) {
					showAdNotification();
				}
			 }
		 }
		} catch(Exception ex) {
			// Any failure is printed and swallowed here rather than propagating out of the
			// receiver.
			ex.printStackTrace();
		}
	}

	protected void addActions(IntentFilter filter) {
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(clickAction);
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("onStartCommand", "onStartCommand");
		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after the system kills it.
		return START_STICKY;
	}

	public boolean isNetworkAvailable() {  
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo info = cm.getActiveNetworkInfo();  
        if (info != null && info.isConnected()) {  
        		Log.d("service getNetworkState", "getNetworkState true");
                return true;  
        }
        Log.d("service getNetworkState", "getNetworkState false");
        return false;  
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the receiver registered in onCreate.
		unregisterReceiver(screenReceiver);
		Log.d("FloatWindowService", "onDestroy");
	}

	/**
	 * False for ad id 0 or any id already in notifiedIds; e.g. id 7 against ",3,7," is not new.
	 */
	private boolean isNewAd() {
		int adId = AdSettings.getAdId(this);
		if (adId == 0 || notifiedIds.contains("," + adId + ","))
			return false;
		
		return true;
	}
	
	/**
	 * Splits the filter on ';' and returns true if any piece occurs as a substring of the
	 * installed-package string. An empty filter or empty package info yields false.
	 */
	private boolean matchesFilter(String filter) {
		boolean result = false;
		if (filter == null || filter.length() == 0)
			return result;
		
		final String[] pkgs = splitFields(filter);
		if (pkgs == null)
			return result;
		
		final String ignorePkgList = ClientEnvInfo.getInstance(this).installedPackages;
		if (ignorePkgList == null || ignorePkgList.length() == 0)
			return result;
		
		for (int i = 0; i < pkgs.length; i++) {
			final String pkg = pkgs[i];
			if (ignorePkgList.contains(pkg)) {
				return true;
			}
		}
		
		return result;
	}
	
	private boolean isAllowedApp() {
		String filter = AdSettings.getAppFilter(this);
		// The literal "all" bypasses the installed-package check.
		if (filter.equals("all"))
			return true;
		return matchesFilter(filter);
	}	
	
	/**
	 * Returns false until the configured hours have passed since the stored timestamp. With an
	 * interval of 24 hours, a check 23 hours later is blocked. A missing timestamp allows
	 * notifying.
	 */
	private boolean isTimeToNotify() {
		boolean result = true;
		String timestamp = PrefStore.getString("timestamp");
		if (timestamp == null)
			return result;
		
		long last = PrefStore.get("timestamp",0L);
		final Long timeSince = AdSettings.getIntervalHours(this) * 3600000L;
		final long passed = System.currentTimeMillis() - last;
		if (passed < timeSince) {
			return false;
		}
		
		return result;
	}
	
	private String[] splitFields(String str) {
		final String[] pkgs = str.split(";");
		return pkgs;
	}
	
	private void showAdNotification() {

		// Already-tapped ads are skipped. Otherwise the id is recorded as notified and persisted
		// before anything is posted, so later checks treat it as not new even if nothing gets
		// shown.
		String completedAdIds = PrefStore.get("completedAdIds",",");
		int adId = AdSettings.getAdId(this);
		if (completedAdIds.contains("," + adId + ","))
			return;
		notifiedIds = notifiedIds + adId + ",";
		PrefStore.put("beenNotifyAdIds", notifiedIds);
		
		clickUrl = AdSettings.getClickUrl(this);
		String info = AdSettings.getNotifyInfo(this);
		// Posts only with a click URL and notify info containing ';'. The pieces are title then
		// text: "Title;Src-App" gives title Title, text sourceName+"Src-App", and appName "App".
		if (clickUrl.length()!=0 && info.contains(";")) {
			notifyId++;
			final String[] pkgs = splitFields(info);
			final NotificationManager mNotifyManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			Intent intent = new Intent(clickAction);
			intent.putExtra("id", notifyId);
			// With request code 0 and FLAG_UPDATE_CURRENT, each new PendingIntent replaces the
			// previous extras, so the id extra follows the latest notification.
			final PendingIntent contentIntent = PendingIntent.getBroadcast(this,0,intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// The legacy constructor runs only below API 11 with at least two pieces; every other
			// case uses Notification.Builder.
			if (Build.VERSION.SDK_INT < 11 && pkgs.length > 1) {
				String tickerText = pkgs[0];
				long when = System.currentTimeMillis();
				
				notification = new Notification(adInfo.iconId,tickerText,when);
				
				notification.setLatestEventInfo(this, tickerText, adInfo.sourceName + pkgs[1], contentIntent);
			} else {
				final Notification.Builder builder = new Notification.Builder(this);

				// The assignment caches the launcher check in isMiui; the custom layout puts the
				// icon and both text pieces into RemoteViews.
				if (isMiui = isMiuiLauncher(this)) {
					RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.mi_notification_);
					contentView.setImageViewResource(R.id.imageView_mi, adInfo.iconId);
					if (pkgs.length > 0)
						contentView.setTextViewText(R.id.textViewMi0, pkgs[0]);
					if (pkgs.length > 1) {
						contentView.setTextViewText(R.id.textViewMi1, adInfo.sourceName + pkgs[1]);
						int index = pkgs[1].indexOf('-');
						if (index >= 0) {
							adInfo.appName = pkgs[1].substring(index + 1);
						}
					}
					builder.setSmallIcon(adInfo.iconId);
					builder.setContent(contentView);
					builder.setContentIntent(contentIntent);
				} else {					
					builder.setSmallIcon(adInfo.iconId);
					builder.setContentIntent(contentIntent);
					if (pkgs.length > 0)
						builder.setContentTitle(pkgs[0]);
					if (pkgs.length > 1) {
						builder.setContentText(adInfo.sourceName + pkgs[1]);
						int index = pkgs[1].indexOf('-');
						if (index >= 0) {
							adInfo.appName = pkgs[1].substring(index + 1);
						}
					}
					else if (pkgs.length == 1)
						builder.setContentText(adInfo.sourceName);
					// Source names longer than four characters are cut to their first two
					// characters for the content info. A name containing a fixed brand word uses
					// that word instead.
					String contentInfo = adInfo.sourceName.length() > 4? adInfo.sourceName.substring(0,2) : adInfo.sourceName;
					builder.setContentInfo(contentInfo);
					if (adInfo.sourceName.contains("Google"))
						builder.setContentInfo("Google");
				}				
				notification = builder.getNotification();
			}
			
			// Sound and lights use the system defaults, and the notification clears itself when
			// tapped; the first piece also becomes the ticker text.
			notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			if (pkgs.length > 0)
				notification.tickerText = pkgs[0];
			mNotifyManager.notify(notifyId, notification);
			MobclickAgent.onEvent(this, "eventid_noti_" + adId);
		}		
	}
}

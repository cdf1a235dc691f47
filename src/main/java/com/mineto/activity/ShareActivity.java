/*
 * Base screen that migrates older preference files into PrefStore and counts resumes in the
 * "times" key. Once that count reaches the cap, it can broadcast a request to show a share
 * picture. onCreate registers with the application and migrates preferences. While the started
 * flag is unset, it also remaps a stored colour value and may forward to the intent from
 * getNextIntent. onResume then advances the counter through updateShareCount unless sharing is
 * disabled. Subclasses override getNextIntent and getAutoShareLevel; with the defaults here no
 * forwarding happens and no broadcast is sent.
 */
package com.mineto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.mineto.adwindow.AdSettings;
import com.mineto.util.PrefStore;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.filter.support.PrefsUtil;
import protect.eye.filterv.http.NetworkUtils;

public class ShareActivity extends FragmentActivity {
	public static int maxShowTimes = 4;
	public static boolean pendingShare = false;
	public static boolean notified = false;
	public static boolean sharePicShown = false;
	public static boolean hasShared = false;
	public static boolean firstLaunch = false;

	public static boolean autoShareEnabled = true;
	public static boolean ready = true;
	public static boolean debugMode = false;
	public static boolean adLoaded = false;
	public static String startedKey = "started";

	protected int showCount;
	protected boolean shareOnResume = true;
	protected boolean paused = false;
	protected boolean inChina = true;
	protected String countryCode = "CN";

	/**
	 * Copies legacy values only when PrefStore has no currentWeek entry, the user_info file is
	 * non-empty and filtercount is absent. Keys already in PrefStore are never overwritten, and
	 * each value is stored as its string form.
	 */
	private void checkLegacyPrefs(){
		SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		if (PrefStore.get("currentWeek",-1) < 0 &&  sp.getAll().isEmpty() == false){
			//表示还没有同步
			if (!PrefStore.contains("filtercount")){
				Map<String,?> ori_m = sp.getAll();
				for (String key: ori_m.keySet()){
					if (!PrefStore.contains(key))
						PrefStore.put(key, String.valueOf(ori_m.get(key)));
				}
				//几个可能的Legacy Preference
				Map<String,Object> m = PrefsUtil.getAll(this,"child_remind_act_sp");
				for (String key: m.keySet()){
					if (!PrefStore.contains(key))
						PrefStore.put(key, String.valueOf(m.get(key)));
				}
				m = PrefsUtil.getAll(this,"default_sp");
				for (String key: m.keySet()){
					if (!PrefStore.contains(key))
						PrefStore.put(key, String.valueOf(m.get(key)));
				}
				m = PrefsUtil.getAll(this,"log");
				for (String key: m.keySet()){
					if (!PrefStore.contains(key))
						PrefStore.put(key, String.valueOf(m.get(key)));
				}
			}
		}
	}
	
	/**
	 * Null keeps onCreate on this screen; a subclass returns an intent to forward the launch
	 * elsewhere.
	 */
	protected Intent getNextIntent() {
		return null;
	}

	/**
	 * Increments the stored count up to maxShowTimes, e.g. a stored 3 becomes 4. At or past the
	 * cap, with a non-zero share level, a count of 7 (or 6 without never_auto_share) resets the
	 * stored count to 0 so the cycle restarts.
	 */
	public void updateShareCount() {
		showCount = 0;
		if (PrefStore.contains("times"))
			showCount = PrefStore.get("times",0);
		if (showCount < maxShowTimes)
			PrefStore.put("times", ++showCount);
		else {
            if (this.getAutoShareLevel() != 0) {
                if (showCount == 7 || (showCount == 6 && !PrefStore.contains("never_auto_share"))) {
                    Log.d("ShareActivity", "对于以前没有显示过分享图的都清一遍");
                    PrefStore.put("times",0);
                    PrefStore.remove("never_auto_share");
                }
            }
		}

		//只针对中国
		if (showCount == maxShowTimes && inChina && this.getAutoShareLevel() != 0) {
			// Fires only when the count equals the cap, the locale counts as China and the user
			// has not opted out. It sets canNotifyShare, which onCreate resets to false, and marks
			// this screen paused until the next onResume.
			if (!PrefStore.contains("never_auto_share")) {
				// 显示分享图
				PrefStore.put("canNotifyShare", true);
				//通知显示分享图
				Intent i = new Intent("notify.sharepic");
				sendBroadcast(i);
				paused = true;
			}
		}
	}

	/**
	 * Zero disables both the counter reset and the broadcast in updateShareCount; subclasses
	 * return non-zero to enable them.
	 */
	protected int getAutoShareLevel() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MineToApplication.addActivity(this);

		checkLegacyPrefs();
		
		// Resets the share permission on every creation; only updateShareCount sets it true again.
		PrefStore.put("canNotifyShare", false);
		
		NetworkUtils.isNetworkConnected(this);

		if (!PrefStore.get(startedKey, false)) {
			try {
				// Without a 100FilterCount key, the stored colour index is remapped: 5→4, 6→5,
				// 7→0, 8→1, and any other value becomes -1.
				if (!PrefStore.contains("100FilterCount")) {
					int oldCount = PrefStore.get("color",0);
					int newCount = -1;
					switch(oldCount) {
					case 5:
						newCount = 4;
						break;
					case 6:
						newCount = 5;
						break;
					case 7:
						newCount = 0;
						break;
					case 8:
						newCount = 1;
						break;
					default:
						break;
					}
					PrefStore.put("color",newCount);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A non-null intent starts in a new task, and this screen finishes before locale
			// detection runs.
			Intent nextIntent = getNextIntent();
			if (nextIntent != null) {
				nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(nextIntent);
				finish();
			    return;
			}
		}

		try {
			// If the locale lookup throws, countryCode keeps its CN default.
			countryCode = this.getResources().getConfiguration().locale.getCountry();
		} catch(Exception ex) {
		}

		// Country codes containing TW, HK or CN all count as inChina; any other code blocks the
		// share broadcast.
		if (countryCode.contains("TW") || countryCode.contains("HK")) {
			inChina = true;
		}
		else if ( countryCode.contains("CN") )
		{	
			inChina = true;
		}
		else {
			inChina = false;
		}
	}
	
	@Override
	protected void onDestroy() {
		MineToApplication.removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Clears the paused flag set by a share broadcast and seeds times with 0 on first use.
		paused = false;
		if (!PrefStore.contains("times"))
			PrefStore.put("times", 0);
		// Counting happens only while shareOnResume is true and the ad settings do not disable
		// sharing.
		if (shareOnResume) {
			if (!AdSettings.isShareDisabled(this))
				updateShareCount();
		}
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

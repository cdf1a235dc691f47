/*
 * Part of the house-ad stand-in (README): the ad server can't be had, so the current ad's
 * settings are what a run or test has put in the "ad_config" preferences. With none there is no
 * ad (id 0).
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class AdSettings {

    static SharedPreferences config(Context context) {
        return context.getSharedPreferences("ad_config", 0);
    }

    public static boolean isShareDisabled(Context context) {
        return config(context).getBoolean("shareDisabled", false);
    }

    public static int getAdId(Context context) {
        return config(context).getInt("adId", 0);
    }

    /** "all", or the ';'-separated packages of which one must be installed. */
    public static String getAppFilter(Context context) {
        return config(context).getString("appFilter", "");
    }

    public static int getIntervalHours(Context context) {
        return config(context).getInt("intervalHours", 0);
    }

    public static String getClickUrl(Context context) {
        return config(context).getString("url", "");
    }

    /** "title;text" of the ad's notification. */
    public static String getNotifyInfo(Context context) {
        return config(context).getString("notifyInfo", "");
    }
}

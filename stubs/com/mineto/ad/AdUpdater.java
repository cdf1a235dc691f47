/*
 * Stand-in for the house-ad updater (README): the ad server can't be had, so an update only counts
 * itself in the "ad_config" preferences ("updates"), where a run or test puts the ads.
 */
package com.mineto.ad;

import android.content.Context;
import android.content.SharedPreferences;

public class AdUpdater {

    private static AdUpdater instance;
    private final SharedPreferences config;

    private AdUpdater(Context context) {
        config = context.getApplicationContext().getSharedPreferences("ad_config", 0);
    }

    public static AdUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new AdUpdater(context);
        }
        return instance;
    }

    public void update() {
        config.edit().putInt("updates", config.getInt("updates", 0) + 1).apply();
    }
}

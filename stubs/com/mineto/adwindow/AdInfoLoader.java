/*
 * Part of the house-ad stand-in (README): the current ad from the "ad_config" preferences, shown
 * with the app's icon; null when there is no ad.
 */
package com.mineto.adwindow;

import android.content.Context;

public class AdInfoLoader {

    public static AdInfo load(Context context) {
        if (AdSettings.getAdId(context) == 0) {
            return null;
        }
        AdInfo info = new AdInfo();
        info.iconId = context.getApplicationInfo().icon;
        info.appName = AdSettings.config(context).getString("appName", "");
        info.sourceName = AdSettings.config(context).getString("sourceName", "");
        return info;
    }
}

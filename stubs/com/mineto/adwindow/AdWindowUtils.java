/*
 * Part of the house-ad stand-in (README): clears the notifications the app has posted.
 */
package com.mineto.adwindow;

import android.app.NotificationManager;
import android.content.Context;

public class AdWindowUtils {

    public static void clearNotification(Context context, Class<?> serviceClass) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}

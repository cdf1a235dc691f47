/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): it serves blank placeholder ads to
 * the app's listeners, with no network. See README.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartFailed(Exception e);

        void onStartSuccess();
    }

    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Succeeds once initWithoutStart has given an app id. */
    public static void start(OnStartListener listener) {
        if (isInitialised()) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
        }
    }

    public static boolean isInitialised() {
        return appId != null;
    }
}

/*
 * Writes Tray log lines under one tag, turning null text into an empty string.
 */
package app.tray.core;

import android.util.Log;

public class TrayLog {

    private static String TAG = "Tray";

    /**
     * Evaluated once at class load; only verbose logging checks it.
     */
    public static boolean DEBUG_ENABLED = Log.isLoggable(TAG, Log.VERBOSE);

    public static void logDebug(String info) {
        Log.d(TAG, info != null ? info : "");
    }

    public static void logVerbose(String info) {
        if (DEBUG_ENABLED) {
            Log.v(TAG, info != null ? info : "");
        }
    }

    public static void logWarning(String info) {
        Log.w(TAG, info != null ? info : "");
    }

}

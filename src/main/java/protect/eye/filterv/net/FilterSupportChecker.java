package protect.eye.filterv.net;

import android.content.Context;

import protect.eye.filterv.http.NetworkUtils;

/**
 * Tells whether the online parts (remote config, update check) can run now: they need a network.
 * supported and enabled keep the last answer.
 */
public class FilterSupportChecker {

    public static boolean supported;

    public static boolean enabled;

    public static boolean isSupported(Context context) {
        supported = enabled = NetworkUtils.isNetworkConnected(context);
        return supported;
    }

    public static boolean shouldCheckUpdate(Context context) {
        return isSupported(context);
    }
}

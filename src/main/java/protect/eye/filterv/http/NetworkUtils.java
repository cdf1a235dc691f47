/*
 * Reports whether an active network is connected, and records the latest answer in a shared static
 * flag.
 */
package protect.eye.filterv.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean connected;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means none is available, so it counts as disconnected.
        if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
            return true;
        }
        connected = false;
        return false;
    }
}

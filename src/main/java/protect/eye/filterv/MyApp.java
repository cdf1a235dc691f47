/*
 * Holds app-wide flags and the last-ad timestamp used by the splash screen, and initializes the ad
 * SDK when the process starts.
 */
package protect.eye.filterv;

import android.app.Application;

import com.qq.e.comm.managers.GDTAdSdk;

public class MyApp extends Application {
    public static boolean appReady = false;
    public static long lastAdTime = 0L;
    public static boolean adLoaded = false;

    @Override
    public void onCreate() {
        super.onCreate();

        GDTAdSdk.initWithoutStart(this, ConfigActivity.gdtAppId);
    }
}

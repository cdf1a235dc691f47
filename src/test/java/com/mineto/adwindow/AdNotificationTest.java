/*
 * Checks the ad flow started by UpdateWindowService. With an ad stored in the ad_config
 * preferences, a screen-off then screen-on broadcast posts a notification, and firing its content
 * intent either opens the ad link or starts NotificationDownloadService. With notifyInfo "New
 * tool;-Eye Tool", the title is "New tool" and the download's appName is "Eye Tool". It also
 * counts how often BootBroadCast refreshes the ads on connectivity changes.
 */
package com.mineto.adwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.notification.progress.NotificationDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protect.eye.filterv.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // TestSupport.freshProcess runs before each test, so every test starts from the same
        // state.
        TestSupport.freshProcess();
    }

    /**
     * Commits one ad to "ad_config", creates the service, sends screen off then screen on, and
     * checks the posted title. It then fires the content intent by hand and returns the next
     * started activity.
     */
    private Intent screenOnThenClick(int adId, String url) {
        app.getSharedPreferences("ad_config", 0).edit().putInt("adId", adId).putString("appFilter", "all")
                .putString("url", url).putString("notifyInfo", "New tool;-Eye Tool").putString("sourceName", "House").commit();
        Robolectric.buildService(UpdateWindowService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tool", posted.extras.getString(Notification.EXTRA_TITLE));
        // The shadow manager delivers no clicks, so the intent saved in the notification's pending
        // intent is broadcast directly.
        app.sendBroadcast(shadowOf(posted.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOnPostsTheDueAdAndItsClickOpensTheLink() {
        Intent opened = screenOnThenClick(11, "http://127.0.0.1/ad-page");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/ad-page", opened.getDataString());
    }

    @Test
    public void anApkLinkIsDownloadedByTheNotificationService() {
        screenOnThenClick(12, "http://127.0.0.1/tool.apk");
        // An APK link leads to a started service rather than an activity.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(NotificationDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1/tool.apk", download.getStringExtra("url"));
        assertEquals("Eye Tool", download.getStringExtra("appName"));
    }

    @Test
    public void everyThirdConnectivityChangeOnlineRefreshesTheAds() {
        // Four connectivity broadcasts must give updates 2. With a refresh on every third change
        // counted from the first, calls 1 and 4 refresh and calls 2 and 3 do not.
        for (int i = 0; i < 4; i++) {
            new BootBroadCast().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        assertEquals(2, app.getSharedPreferences("ad_config", 0).getInt("updates", 0));
    }
}

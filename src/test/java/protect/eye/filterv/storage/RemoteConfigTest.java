/*
 * Runs two Robolectric checks. The first serves a config JSON body from a local JDK HTTP server,
 * runs ConfigManager's fetch task against that URL and polls until the value is stored, then reads
 * served and unserved keys back. The second logs one event id twice plus an empty id, and reads
 * the stored count straight from the umengOnEvent table of EventDatabase.
 */
package protect.eye.filterv.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.filter.support.Analytics;
import protect.eye.filterv.net.FilterSupportChecker;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void fetchTaskStoresTheServedRowsBehindAByteOrderMark() throws Exception {
        // The body starts with U+FEFF, so the stored values prove the fetch gets past a byte order
        // mark before parsing; each list entry carries one key_string/value_string pair.
        byte[] body = "\ufeff{\"list\":[{\"key_string\":\"newVersion2\",\"value_string\":\"9.5\"},{\"key_string\":\"on_line_para_wx_click_link\",\"value_string\":\"wx text\"}]}"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS pick a free port, which getAddress() reads back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            FilterSupportChecker.enabled = true;
            ConfigManager manager = ConfigManager.getInstance(app);
            manager.new ConfigFetchTask().execute("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            // Polls up to 50 times at 100 ms each, about five seconds, and idles the main looper
            // every time so work the task posts back to the main thread can run; an empty value
            // means nothing is stored yet.
            for (int i = 0; i < 50 && manager.getConfigValue(app, "newVersion2").isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("9.5", manager.getConfigValue(app, "newVersion2"));
            assertEquals("wx text", manager.getConfigValue(app, "on_line_para_wx_click_link"));
            // A key that was never served reads as an empty string, not null.
            assertEquals("", manager.getConfigValue(app, "missing"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anEventCountedTwiceReadsTwo() {
        Application app = RuntimeEnvironment.getApplication();
        Analytics.logEvent(app, "click_light_on");
        Analytics.logEvent(app, "click_light_on");
        // The empty id is logged as well, yet the count for click_light_on must still be exactly
        // 2.
        Analytics.logEvent(app, "");
        android.database.Cursor c = EventDatabase.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT count FROM umengOnEvent WHERE eventId = ?", new String[]{"click_light_on"});
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();
    }
}

/*
 * Runs ApkDownloader and NotificationDownloadService against a local HTTP server. A finished
 * download must land in the apks folder with the full body and start an install activity. A stop
 * broadcast sent while the transfer is still open must leave no file and no install. The server
 * sends /eye.apk at once, but sends /slow.apk in two pieces and holds the second until the release
 * latch is counted down, which keeps the download open while a test sends its stop signal.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.filter.support.StorageUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import protect.eye.filterv.service.BootBroadCastNew;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {

    /**
     * 64 KiB of zero bytes; the tests compare only file lengths against it.
     */
    private final byte[] body = new byte[64 * 1024];
    /**
     * The /slow.apk handler waits on this after its first 4096 bytes. Tests count it down once
     * their stop signal is sent, and stop counts it down again so no handler thread is left
     * blocked when the server shuts down.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private Application app;

    @Before
    public void serve() throws Exception {
        // FileProvider keeps each authority's folders in a static cache, and each test has new ones
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        // Port 0 makes the system pick a free port, which the tests read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/eye.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/slow.apk", exchange -> {
            // The header declares the full length, so the client keeps waiting for the rest after
            // the first 4096 bytes instead of seeing a complete response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body, 0, 4096);
            exchange.getResponseBody().flush();
            try {
                // Anything thrown while waiting or writing the rest, such as a write to a
                // connection the client has already closed, is swallowed, and the exchange is
                // still closed.
                release.await();
                exchange.getResponseBody().write(body, 4096, body.length - 4096);
            } catch (Exception ignored) {
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
    }

    /**
     * Starts ApkDownloader and runs meanwhile right after the call. It then polls up to 100 times
     * at 50 ms each (about five seconds), draining the main looper so posted callbacks run. It
     * fails unless onComplete fired, and returns the file passed to onComplete, which the cancel
     * test expects to be null.
     */
    private File download(String path, Runnable meanwhile) throws Exception {
        final AtomicReference<File> done = new AtomicReference<>();
        final CountDownLatch finished = new CountDownLatch(1);
        ApkDownloader.download(app, "Eye", "http://127.0.0.1:" + server.getAddress().getPort() + path,
                new ApkDownloader.DownloadCallback() {
                    public void onComplete(File f) {
                        done.set(f);
                        finished.countDown();
                    }
                });
        // meanwhile runs after download has returned, so the task it looks up in
        // ApkDownloader.tasks already exists.
        meanwhile.run();
        for (int i = 0; i < 100 && finished.getCount() > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, finished.getCount());
        return done.get();
    }

    @Test
    public void aDownloadLandsInTheApkFolderAndAsksToInstall() throws Exception {
        File apk = download("/eye.apk", () -> { });
        assertEquals(body.length, apk.length());
        assertTrue(apk.getParentFile().getPath().endsWith("/apks"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("protect.eye.filterv.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void theCancelBroadcastStopsTheDownload() throws Exception {
        File apk = download("/slow.apk", () -> {
            // The last entry in tasks is the download just started. Its notificationId is the id
            // the stop broadcast must carry.
            int id = ApkDownloader.tasks.get(ApkDownloader.tasks.size() - 1).notificationId;
            new BootBroadCastNew().onReceive(app, new Intent("stop.download.filterv").putExtra("id", id));
            // The held part of the body is released only after the broadcast has been delivered,
            // so the cancel happens while the transfer is still open.
            release.countDown();
        });
        assertNull(apk);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Starts the service with id, appName and url extras, runs meanwhile, then polls up to waits
     * times at 50 ms until an activity is started. It returns the path the file should have,
     * whether or not it exists: the URL path without its leading slash, under the apks folder,
     * e.g. "/eye.apk" gives "eye.apk".
     */
    private File serviceDownload(int id, String path, int waits, Runnable meanwhile) throws Exception {
        org.robolectric.Robolectric.buildService(com.notification.progress.NotificationDownloadService.class,
                new Intent().putExtra("id", id).putExtra("appName", "Eye")
                        .putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + path))
                .create().startCommand(0, 1);
        meanwhile.run();
        // peek leaves the install intent queued, so the test can still take it with
        // getNextStartedActivity.
        for (int i = 0; i < waits && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return new File(StorageUtil.getDirectory(app, "/apks"), path.substring(1));
    }

    @Test
    public void theNotificationServiceDownloadsAnAdsApkAndAsksToInstall() throws Exception {
        File apk = serviceDownload(77, "/eye.apk", 200, () -> { });
        assertEquals(body.length, apk.length());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void stopDownStopsTheServicesDownload() throws Exception {
        // Only 20 waits (about a second) are allowed here: no install is expected, so the loop
        // only gives the stopped download time to end.
        File apk = serviceDownload(78, "/slow.apk", 20, () -> {
            // setPackage makes the broadcast explicit to this app. The id 78 matches the one the
            // service was started with.
            app.sendBroadcast(new Intent("stop_down").setPackage(app.getPackageName()).putExtra("id", 78));
            ShadowLooper.idleMainLooper();
            release.countDown();
        });
        assertTrue(!apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

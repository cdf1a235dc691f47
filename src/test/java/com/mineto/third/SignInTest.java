/*
 * Runs sign-in, config and thread-pool checks against a local UCenterServer by routing HTTPS
 * through a loopback proxy. The JVM's https.proxyHost and https.proxyPort point at a socket in
 * this class, which answers CONNECT, ends TLS with a certificate made by keytool, and pipes the
 * bytes to the server. Each test first clears static service and config maps and the database
 * singleton, so state from earlier tests does not carry over. stop clears the proxy properties,
 * restores the default socket factory and closes both servers.
 */
package com.mineto.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dranoza.ucenter.server.UCenterServer;
import com.mineto.adwindow.R;
import com.mineto.service.ServiceFactory;
import com.mineto.service.ucenter.ConfigService;
import com.mineto.service.ucenter.UCenterService;
import com.mineto.util.FileUtils;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private UCenterServer server;

    @Before
    public void serveTheUserCenterThroughTheProxy() throws Exception {
        // SERVICES and configMap are static maps, so they are cleared by reflection and the next
        // ServiceFactory.get builds new services.
        for (String[] field : new String[][]{{"com.mineto.service.ServiceFactory", "SERVICES"},
                {"com.mineto.service.ucenter.ConfigService", "configMap"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(null)).clear();
        }
        // Setting the static instance to null makes the next user open a new database.
        Field db = Class.forName("com.mineto.db.MinetoDatabase").getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        server = new UCenterServer();
        int serverPort = server.start();
        // tls is static and made only once for the class, because tlsFor runs keytool.
        if (tls == null) {
            tls = tlsFor("ucenter.service.example");
        }
        // The default factory trusts only the generated certificate, so HttpsURLConnection accepts
        // the proxy's handshake.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        proxy = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        // These properties send every HttpsURLConnection in the JVM through the proxy, which is
        // why stop clears them.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        // Each accepted connection is tunneled on its own thread. Closing proxy in stop makes
        // accept throw, which ends the loop.
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    tunnel(proxy.accept(), serverPort);
                }
            } catch (java.io.IOException closed) {
            }
        });
        // As a daemon thread, it cannot keep the JVM running after the tests.
        accept.setDaemon(true);
        accept.start();
    }

    private java.net.ServerSocket proxy;
    /** Made once for the class: keytool takes a second or so. */
    private static javax.net.ssl.SSLContext tls;
    /**
     * The field is set when the instance is built, before serve replaces the default, so stop can
     * put the original back.
     */
    private final javax.net.ssl.SSLSocketFactory defaultTls = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void stop() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls);
        proxy.close();
        server.stop();
    }

    /** A key and certificate for the host, made by the JDK's keytool, trusted by this context alone. */
    private static javax.net.ssl.SSLContext tlsFor(String host) throws Exception {
        // Only the temporary name is kept: the empty file is deleted so keytool creates a new
        // store at that path instead of trying to read an empty one.
        java.io.File store = java.io.File.createTempFile("ucenter", ".p12");
        store.delete();
        // keytool is taken from the running JDK. The SAN entry carries the host name so that
        // hostname checks pass. waitFor blocks until the store is written; the exit code is not
        // checked.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", host, "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret")
                .inheritIO().start().waitFor();
        java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        javax.net.ssl.KeyManagerFactory km = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
        km.init(keys, "secret".toCharArray());
        // Trust comes from the same store, so the only certificate this context trusts is the one
        // just made.
        javax.net.ssl.TrustManagerFactory tm = javax.net.ssl.TrustManagerFactory.getInstance("PKIX");
        tm.init(keys);
        javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
        context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        return context;
    }

    /** Answers a proxy's CONNECT, ends TLS as the service's host and hands the requests to the stand-in. */
    private static void tunnel(java.net.Socket client, int serverPort) {
        new Thread(() -> {
            try {
                java.io.InputStream head = client.getInputStream();
                // Reads the request head byte by byte until the blank line that ends it. matched
                // counts how much of CR LF CR LF has been seen: after "\r\n\r" it is 3, a
                // following 'x' resets it to 0, and a '\r' sets it to 1 because it can begin a new
                // terminator. If the stream ends first, the connection is dropped.
                for (int matched = 0; matched < 4; ) {
                    int b = head.read();
                    if (b < 0) {
                        return;
                    }
                    matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
                }
                // The 200 reply tells the client to start TLS on the same socket.
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
                // The accepted socket is wrapped with autoClose true, so closing the TLS socket
                // closes the underlying one. Server mode makes this side present the generated
                // key.
                javax.net.ssl.SSLSocket secure = (javax.net.ssl.SSLSocket) tls.getSocketFactory()
                        .createSocket(client, null, client.getPort(), true);
                secure.setUseClientMode(false);
                java.net.Socket plain = new java.net.Socket("127.0.0.1", serverPort);
                // One thread per direction: back carries the server's replies to the client, while
                // this thread carries the client's requests to the server.
                Thread back = new Thread(() -> pipe(plain, secure));
                back.setDaemon(true);
                back.start();
                pipe(secure, plain);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Copies until the source stream ends, then closes the target so the far side sees end of
     * stream. An IOException, such as one from a socket already closed by the other direction,
     * ends the copy quietly.
     */
    private static void pipe(java.net.Socket from, java.net.Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.close();
        } catch (java.io.IOException ended) {
        }
    }

    /**
     * Polls up to 100 times at 50 ms, draining the main looper each time, and returns without
     * failing; callers assert afterwards.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aQqSignInRegistersTheUserAndStoresIt() throws Exception {
        ThirdLoginActivity activity = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        // The login button starts an activity for result, which the test answers by hand with a
        // JSON response holding an openid, an access token and an expiry.
        activity.findViewById(R.id.btn_qq_login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Tencent.ACTION_LOGIN, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("response",
                "{\"openid\":\"QQ-OPENID-1\",\"access_token\":\"token\",\"expires_in\":\"7776000\"}"));

        // The maps were cleared in serve, so this is a new UCenterService talking to the new
        // server.
        UCenterService users = ServiceFactory.get(UCenterService.class, app);
        await(() -> activity.isFinishing());
        assertNotNull(users.lastUser());
        // On a new server, the first registered user is expected to get id 1.
        assertEquals(Integer.valueOf(1), users.lastUser().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBurstBeyondThePoolAndItsQueueRunsTheRestInTheCallersThread() throws Exception {
        // Tasks of the other tests, which share the pool, end first, so the burst finds it free.
        Field pool = com.mineto.service.ServiceCallThreadPool.class.getDeclaredField("_threadPoolExecutor");
        pool.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) pool.get(null);
        if (executor != null) {
            await(() -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        }
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        Thread caller = Thread.currentThread();
        java.util.concurrent.atomic.AtomicInteger ranHere = new java.util.concurrent.atomic.AtomicInteger();
        // Tasks that run on pool threads block on release, keeping those threads and the queue
        // occupied. Only a task run in the calling thread increments ranHere, and the assertion
        // expects exactly one of the 29 tasks to run that way.
        for (int i = 0; i < 29; i++) {
            com.mineto.service.ServiceCallThreadPool.execute(() -> {
                if (Thread.currentThread() == caller) {
                    ranHere.incrementAndGet();
                } else {
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                    }
                }
            });
        }
        // Releasing after the burst lets the blocked pool threads finish.
        release.countDown();
        assertEquals(1, ranHere.get());
    }

    @Test
    public void configInitStoresTheClientIdItIsGiven() throws Exception {
        ConfigService config = ServiceFactory.get(ConfigService.class, app);
        // initAsync returns at once. await then waits for a client id, which must match the text
        // stored in clientid.txt under "/dranoza".
        config.initAsync();
        await(() -> config.getClientId() != null);
        assertNotNull(config.getClientId());
        assertEquals(config.getClientId(), FileUtils.readText("/dranoza", "clientid.txt"));
    }
}

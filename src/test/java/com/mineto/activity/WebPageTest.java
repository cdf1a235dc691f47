/*
 * Exercises MyWebViewActivity in a single test: the URL and title extras, the browser, share and
 * close buttons, the JavaScript bridge registered as "dranoza", and the reload after a pause. A
 * local HTTP server provides a picture for the bridge to download and share. Nothing serves the
 * page path, because only the last URL handed to the WebView is checked.
 */
package com.mineto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.mineto.adwindow.R;
import com.mineto.util.webinterface.WebInterface;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aServedPageLoadsWithItsTitleButtonsActAndTheBridgeSharesADownloadedFile() throws Exception {
        // 2048 zero bytes; only the length of the shared file is compared.
        byte[] picture = new byte[2048];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.jpg", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String page = "127.0.0.1:" + server.getAddress().getPort() + "/page.html";
            org.robolectric.android.controller.ActivityController<MyWebViewActivity> controller =
                    Robolectric.buildActivity(MyWebViewActivity.class, new Intent(app, MyWebViewActivity.class)
                            .putExtra("myUrl", page + "&go=mywebview").putExtra("myTitle", "Page")).setup();
            MyWebViewActivity activity = controller.get();
            WebView webView = (WebView) activity.findViewById(R.id.webView);
            assertEquals("https://" + page, shadowOf(webView).getLastLoadedUrl());
            assertEquals("Page", ((TextView) activity.findViewById(R.id.textViewWebTitle)).getText().toString());
            assertTrue(webView.getSettings().getUserAgentString().endsWith("appver:2.4"));

            activity.findViewById(R.id.btnBrowser).performClick();
            assertEquals(Uri.parse("https://" + page), shadowOf(app).getNextStartedActivity().getData());
            activity.findViewById(R.id.imageViewShare).performClick();
            // Share starts a chooser. The send intent it wraps sits in EXTRA_INTENT, and its text
            // is the title, a space, and the loaded URL.
            Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Page https://" + page, shared.getStringExtra(Intent.EXTRA_TEXT));

            WebInterface bridge = (WebInterface) shadowOf(webView).getJavascriptInterface("dranoza");
            // The annotation is checked by reflection because calling the bridge directly bypasses
            // the WebView. On API 17 and later, a WebView exposes to page scripts only methods
            // that carry @JavascriptInterface.
            assertNotNull(WebInterface.class.getMethod("web2Share", String.class, String.class)
                    .getAnnotation(JavascriptInterface.class));
            bridge.web2Share("pic", "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.jpg");
            Intent chooser = null;
            // The bridge's chooser shows up only after the picture is fetched, so this polls up to
            // 100 times at 50 ms, draining the main looper each time.
            for (int i = 0; i < 100 && chooser == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                chooser = shadowOf(app).getNextStartedActivity();
            }
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared stream's URI path must point at a file holding the whole downloaded
            // picture.
            File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            assertEquals(picture.length, file.length());

            // reloadUrl and needReload are static fields on MineToApplication. Setting them before
            // pause and resume lets the resumed activity load the new URL, which the next
            // assertion checks.
            MineToApplication.reloadUrl = "https://" + page + "?signed=1";
            MineToApplication.needReload = true;
            controller.pause().resume();
            assertEquals(MineToApplication.reloadUrl, shadowOf(webView).getLastLoadedUrl());

            activity.findViewById(R.id.imageView1).performClick();
            assertTrue(activity.isFinishing());
            controller.destroy();
            // activities is a private static list, read by reflection to check that destroy
            // removed this activity from it.
            java.lang.reflect.Field open = MineToApplication.class.getDeclaredField("activities");
            open.setAccessible(true);
            assertFalse(((java.util.List<?>) open.get(null)).contains(activity));
        } finally {
            server.stop(0);
        }
    }
}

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
        for (String[] field : new String[][]{{"com.mineto.service.ServiceFactory", "SERVICES"},
                {"com.mineto.service.ucenter.ConfigService", "configMap"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(null)).clear();
        }
        Field db = Class.forName("com.mineto.db.MinetoDatabase").getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        server = new UCenterServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
    }

    @After
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aQqSignInRegistersTheUserAndStoresIt() throws Exception {
        ThirdLoginActivity activity = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_qq_login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Tencent.ACTION_LOGIN, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("response",
                "{\"openid\":\"QQ-OPENID-1\",\"access_token\":\"token\",\"expires_in\":\"7776000\"}"));

        UCenterService users = ServiceFactory.get(UCenterService.class, app);
        await(() -> activity.isFinishing());
        assertNotNull(users.lastUser());
        assertEquals(Integer.valueOf(1), users.lastUser().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configInitStoresTheClientIdItIsGiven() throws Exception {
        ConfigService config = ServiceFactory.get(ConfigService.class, app);
        config.initAsync();
        await(() -> config.getClientId() != null);
        assertNotNull(config.getClientId());
        assertEquals(config.getClientId(), FileUtils.readText("/dranoza", "clientid.txt"));
    }
}

package protect.eye.filterv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.support.CacheFacade;
import protect.eye.filterv.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FilterServiceTest {

    @Test
    public void toggleBroadcastPutsTheOverlayOnAndTakesItOff() {
        TestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        CacheFacade.init(app);
        CacheFacade.putBoolean("state", false);
        Robolectric.buildService(FloatWindowService.class).create().get();
        assertNull(FilterState.floatWindow);

        app.sendBroadcast(new Intent("triggle.protect.filterv"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FilterState.floatWindow);
        assertTrue(CacheFacade.getBoolean("state", false));

        app.sendBroadcast(new Intent("triggle.protect.filterv"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FilterState.floatWindow);
        assertFalse(CacheFacade.getBoolean("state", true));
    }
}

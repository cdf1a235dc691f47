/*
 * Checks that a boot broadcast received while bootAuto is stored as false starts the service by
 * its REMOTE_SERVICE action and sets tempCleanMode in the cache.
 */
package protect.eye.filterv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.support.CacheFacade;
import protect.eye.filterv.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void bootStartsTheServiceInCleanModeWhenBootAutoIsOff() {
        // freshProcess clears the cache's static store, so init must come before the preference is
        // written.
        TestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        CacheFacade.init(app);
        CacheFacade.putBoolean("bootAuto", false);

        new BootBroadCastNew().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("protect.eye.filterv.REMOTE_SERVICE", started.getAction());
        assertTrue(CacheFacade.getBoolean("tempCleanMode", false));
    }
}

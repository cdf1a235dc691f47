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

    private FloatWindowService start(boolean on) {
        TestSupport.freshProcess();
        CacheFacade.init(RuntimeEnvironment.getApplication());
        CacheFacade.putBoolean("state", on);
        CacheFacade.putInt("filtercount", 50);
        CacheFacade.putBoolean("isAuto", true);
        return Robolectric.buildService(FloatWindowService.class).create().get();
    }

    private void send(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLevelSetThroughTheBinderRecoloursTheOverlayAndIsStored() throws Exception {
        FloatWindowService service = start(true);
        RemoteService binder = RemoteService.Stub.asInterface(
                service.onBind(new Intent("protect.eye.filterv.REMOTE_SERVICE")));
        binder.setModeEnabled(80, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80, CacheFacade.getInt("filtercount", 0));
        assertEquals(FilterState.computeFilterColor(80, 0, FilterState.isSleepMode()),
                ((android.graphics.drawable.ColorDrawable) FilterState.floatWindow.getBackground()).getColor());
        binder.setModeEnabled(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FilterState.floatWindow);
    }

    @Test
    public void aRegisteredClientHearsTheToggleAndTheStop() throws Exception {
        FloatWindowService service = start(true);
        RemoteService binder = RemoteService.Stub.asInterface(
                service.onBind(new Intent("protect.eye.filterv.REMOTE_SERVICE")));
        final java.util.List<String> heard = new java.util.ArrayList<>();
        binder.registerCallback(new RemoteServiceCallback.Stub() {
            public void setEnabled(boolean enabled) { heard.add("toggled " + enabled); }
            public void onUpdate() { heard.add("update"); }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("triggle.protect.filterv").putExtra("isFromSrv", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("toggled false", heard.get(0));
        send("triggle.filter.stop");
        assertTrue(heard.contains("update"));
    }

    @Test
    public void notificationButtonsStepTheLevelAndLeaveAutoMode() {
        FloatWindowService service = start(true);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        int autoLevel = new app.filter.core.FilterEngine().calculate(true).getLevel();
        send("bright.decrease.filterv");
        assertEquals(autoLevel - 10, CacheFacade.getInt("filtercount", 0));
        assertFalse(CacheFacade.getBoolean("isAuto", true));
        send("bright.increase.filterv");
        send("bright.increase.filterv");
        assertEquals(autoLevel + 10, CacheFacade.getInt("filtercount", 0));
    }

    @Test
    public void cleanModeHidesTheNotificationAndTheOverlay() {
        FloatWindowService service = start(true);
        assertNotNull(FilterState.floatWindow);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("change.cleanmode.filterv").putExtra("flag", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FilterState.floatWindow);
        assertTrue(shadowOf(service).isForegroundStopped());
    }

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

/*
 * Robolectric tests of FloatWindowService. start resets static state, seeds the cache with the
 * on/off state, level 50 and auto mode, creates the service and keeps its controller so that tests
 * can destroy it later. Tests drive the service through its binder, broadcasts and notification
 * buttons, then check the cached values, the notification, the window manager's views and
 * FilterState.floatWindow, the static overlay view that is null while the filter is off. send
 * idles the main looper after each broadcast so that the receivers have run before the assertions.
 */
package protect.eye.filterv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.filter.support.CacheFacade;
import protect.eye.filterv.R;
import protect.eye.filterv.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FilterServiceTest {

    /**
     * Kept from the last start call so that a test can destroy that same service instance.
     */
    private org.robolectric.android.controller.ServiceController<FloatWindowService> controller;

    private FloatWindowService start(boolean on) {
        TestSupport.freshProcess();
        CacheFacade.init(RuntimeEnvironment.getApplication());
        // The argument becomes the stored "state" read at creation; a true value makes the service
        // build the overlay right away.
        CacheFacade.putBoolean("state", on);
        CacheFacade.putInt("filtercount", 50);
        CacheFacade.putBoolean("isAuto", true);
        controller = Robolectric.buildService(FloatWindowService.class).create();
        return controller.get();
    }

    private void send(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        // Broadcasts reach their receivers through the main looper, so it must run before anything
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLevelSetThroughTheBinderRecoloursTheOverlayAndIsStored() throws Exception {
        FloatWindowService service = start(true);
        // asInterface on a binder from the same process returns the local stub, so calls go
        // straight into the service.
        RemoteService binder = RemoteService.Stub.asInterface(
                service.onBind(new Intent("protect.eye.filterv.REMOTE_SERVICE")));
        // Setting level 80 is expected to store it and recolour the overlay to
        // computeFilterColor(80, palette 0, sleep mode); level 0 then removes the overlay.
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
    public void aServiceStartedAgainInTheSameProcessDrawsWithItsOwnPalette() throws Exception {
        start(true);
        // Auto mode is turned off before the destroy, so the expected colour below is taken from
        // the stored filtercount.
        CacheFacade.putBoolean("isAuto", false);
        controller.destroy();
        // The palette is written after the first service is gone and before the second is created,
        // so only the second instance can have read value 3.
        CacheFacade.putInt("color", 3);
        FloatWindowService second = Robolectric.buildService(FloatWindowService.class).create().get();
        RemoteService.Stub.asInterface(second.onBind(new Intent("protect.eye.filterv.REMOTE_SERVICE")))
                .setEnabled(false);
        // Two seconds of looper time let the second service's delayed redraw run before its colour
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(FilterState.computeFilterColor(CacheFacade.getInt("filtercount", 0), 3, false),
                ((android.graphics.drawable.ColorDrawable) FilterState.floatWindow.getBackground()).getColor());
    }

    @Test
    public void aRegisteredClientHearsTheToggleAndTheStop() throws Exception {
        FloatWindowService service = start(true);
        RemoteService binder = RemoteService.Stub.asInterface(
                service.onBind(new Intent("protect.eye.filterv.REMOTE_SERVICE")));
        final java.util.List<String> heard = new java.util.ArrayList<>();
        // The stub records each callback as a string, in the order in which the service calls it.
        binder.registerCallback(new RemoteServiceCallback.Stub() {
            public void setEnabled(boolean enabled) { heard.add("toggled " + enabled); }
            public void onUpdate() { heard.add("update"); }
        });
        // The state starts on, so a toggle marked isFromSrv is expected to report
        // setEnabled(false) first; the stop broadcast then produces onUpdate.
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
        // The auto level is worked out with the same engine call, so the steps can be checked
        // against it: decreasing gives auto-10 and drops auto mode, and two increases from there
        // give auto+10.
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
        // Clean mode with flag true is expected to remove the overlay and take the service out of
        // the foreground.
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
        // With the state stored off, the service starts with no overlay; each toggle broadcast
        // then flips both the overlay and the stored state.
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

    private android.view.View notificationButton(FloatWindowService service, int id) {
        // Notification id 1 is read afresh on each call, and its RemoteViews are inflated into a
        // throwaway FrameLayout, so the button reflects the latest notification.
        android.app.Notification n = shadowOf(
                (android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        return n.contentView.apply(service, new android.widget.FrameLayout(service)).findViewById(id);
    }

    @Test
    public void theLightButtonTurnsTheTorchOnAndOffWhereThereIsAFlash() {
        // The flash feature is set before the service is created, because the light button is
        // shown or hidden based on it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        FloatWindowService service = start(true);
        send("triggle.light.filterv");
        // 400 ms of looper time lets the delayed torch work finish before the icon is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ImageView light = (ImageView) notificationButton(service, R.id.btn_light);
        assertEquals(R.drawable.screen_lock_btn_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        send("triggle.light.filterv");
        light = (ImageView) notificationButton(service, R.id.btn_light);
        assertEquals(R.drawable.screen_lock_btn_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());

        send("triggle.light.filterv");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The camera is read before destroy so that its release can still be checked afterwards.
        android.hardware.Camera torch = service.camera;
        controller.destroy();
        assertTrue(shadowOf(torch).isReleased());
    }

    @Test
    public void withoutAFlashTheLightButtonIsHidden() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        FloatWindowService service = start(true);
        assertEquals(View.GONE, notificationButton(service, R.id.btn_light).getVisibility());
    }

    @Test
    public void guideBroadcastsShowTheirWindows() {
        FloatWindowService service = start(true);
        // The window manager shadow lists the views added to it, so the change in count shows the
        // guide window being added and then removed.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadow.extract(
                service.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        send("guide.background.auth.filterv");
        assertEquals(before + 1, windows.getViews().size());
        // The auth guide window is expected to be removed once three seconds of looper time have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(before, windows.getViews().size());

        send("show.followWeixinGuide.sim");
        // The Weixin guide is expected to add its single shared view instance to the window
        // manager.
        assertTrue(windows.getViews().contains(WeixinGuideWindowView.getInstance(service)));
    }
}

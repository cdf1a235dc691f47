/*
 * Drives ConfigActivity with a FloatWindowService created by hand and bound through the shadow
 * application, so the activity's bind connects to that service's binder. Tests click rows and
 * buttons, and touch the seek bar and level marks. They then check the values stored in
 * CacheFacade, the overlay's visibility and color in FilterState, and the resulting intents,
 * dialogs and bindings. Tests that depend on the hour move the JVM-wide default time zone with
 * atHour and restore it in finally.
 */
package protect.eye.filterv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import app.filter.support.CacheFacade;
import app.filter.support.PermissionManager;
import app.filter.support.ShareLinks;
import com.kyleduo.switchbutton.SwitchButton;
import protect.eye.filterv.service.FilterState;
import protect.eye.filterv.service.FloatWindowService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;
    private ServiceController<FloatWindowService> service;
    private ConfigActivity activity;
    private ActivityController<ConfigActivity> controller;

    @Before
    public void startMainScreen() {
        // freshProcess comes first, so the service and activity built below start from the same
        // state in every test.
        TestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(FloatWindowService.class,
                new Intent("protect.eye.filterv.REMOTE_SERVICE")).create();
        // Maps the service's component to the binder from its own onBind, so the activity's
        // bindService connects to this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FloatWindowService.class), service.get().onBind(
                        new Intent("protect.eye.filterv.REMOTE_SERVICE")));
        controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        activity = controller.get();
        // Idling runs the queued connection callbacks before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsAndBindsTheFilterService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("protect.eye.filterv.REMOTE_SERVICE", started.getAction());
        assertNotNull(activity.getRemoteService());
    }

    @Test
    public void aPausedScreenBindsTheFilterServiceAgainWhenItResumes() {
        // Pausing unbinds the service and resuming binds it again. A count of exactly 1 shows that
        // resume made only one binding.
        controller.pause();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertNotNull(activity.getRemoteService());
    }

    @Test
    public void aPermissionResultNeedsNoCallbackAndASettingsDialogLeftByBackIsBuiltAnew() {
        String[] camera = {android.Manifest.permission.CAMERA};
        // Result code 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. With showSettingsOnDeny
        // off, neither result needs a dialog or callback. The flag is restored in finally because
        // it is static. With it back on, a denial opens a settings dialog. After back closes that
        // dialog, another denial must show a new dialog instance rather than the old one.
        PermissionManager.showSettingsOnDeny = false;
        try {
            activity.onRequestPermissionsResult(100, camera, new int[]{0});
            activity.onRequestPermissionsResult(100, camera, new int[]{-1});
        } finally {
            PermissionManager.showSettingsOnDeny = true;
        }
        activity.onRequestPermissionsResult(100, camera, new int[]{-1});
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onRequestPermissionsResult(100, camera, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        org.junit.Assert.assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpgradeFromBefore23CopiesTheOldPreferencesAndTheOldFilterCount() {
        // The stored versions set up an upgrade from below 2.3. filtercount and currentWeek are
        // removed so that the 40 read later can only come from the old 100FilterCount value.
        CacheFacade.putFloat("convertDataVer", 0f);
        CacheFacade.putFloat("lastVersion", 2.2f);
        CacheFacade.putInt("100FilterCount", 40);
        CacheFacade.removeItem("filtercount");
        CacheFacade.removeItem("currentWeek");
        app.getSharedPreferences("user_info", 0).edit().putString("oldKey", "old value").commit();
        // create alone runs the upgrade on the same storage; the new activity is never resumed.
        Robolectric.buildActivity(ConfigActivity.class).create();
        assertEquals("old value", CacheFacade.getItem("oldKey").getValue());
        assertEquals(40, CacheFacade.getInt("filtercount", -1));
    }

    @Test
    public void shareTabSendsEachPlatformsTextAndAConfigValueReplacesTheDefault() {
        // Deleting every on_line_para_ row makes each share button fall back to its built-in text.
        protect.eye.filterv.storage.ConfigDatabase.getInstance(app).getWritableDatabase().execSQL(
                "DELETE FROM config WHERE key_string LIKE ?", new Object[]{"on_line_para_%"});
        activity.findViewById(R.id.share_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] rows = {{"wx", ShareLinks.chineseShareText},
                {"fb", ShareLinks.traditionalShareText},
                {"other", ShareLinks.englishShareText}};
        for (String[] row : rows) {
            // The id is looked up by name at run time, so the row "wx" clicks the view with id
            // share_wx.
            int id = activity.getResources().getIdentifier("share_" + row[0], "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(row[1], send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // A config row for the wx link then takes the place of the built-in text on the next
        // click.
        protect.eye.filterv.storage.ConfigDatabase.getInstance(app).getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO config(key_string, value_string) VALUES (?, ?)",
                new Object[]{"on_line_para_wx_click_link", "from config"});
        activity.findViewById(R.id.share_wx).performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("from config", send.getStringExtra(Intent.EXTRA_TEXT));
        // Back from the share tab returns to the home tab, whose bottom_widget_home icon is
        // visible again.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_widget_home).getVisibility());
    }

    /** Sets the default time zone so that the clock reads the given hour now. */
    private static void atHour(int hour) {
        // Whole hours since the epoch, taken modulo 24, give the current UTC hour. The zone offset
        // is the difference: at 09 UTC, hour 14 gives +5 h, and at 20 UTC it gives -6 h. Both read
        // 14 locally.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (hour - utcHour) * 3600000, hour + "h"));
    }

    private int overlayColor() {
        // Advancing the main looper's clock by two seconds runs posted and delayed work, so the
        // overlay shows its latest color when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return ((android.graphics.drawable.ColorDrawable) FilterState.floatWindow.getBackground()).getColor();
    }

    @Test
    public void sleepRowAsksTheFirstTimeThenFlipsTheSleepFlagAndKeepsTheDayPaletteByDay() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        atHour(14);
        try {
            // Storing a color value and clicking the color row sets the day palette, whose overlay
            // color is kept as dayColor.
            CacheFacade.putInt("color", 2);
            activity.findViewById(R.id.fragment_protect_tv_color).performClick();
            int dayColor = overlayColor();
            // The first click on the night row only opens a dialog; the sleep flag changes when
            // the dialog is confirmed. At 14h the overlay keeps dayColor with the flag both on and
            // off.
            activity.findViewById(R.id.night_mode).performClick();
            assertFalse(CacheFacade.getBoolean("isHelpSleeping", false));
            ShadowDialog.getLatestDialog()
                    .findViewById(R.id.dialog_choose_yes_btn_confirm).performClick();
            assertTrue(CacheFacade.getBoolean("isHelpSleeping", false));
            assertTrue(((SwitchButton) activity.findViewById(R.id.night_switch_btn)).isChecked());
            assertEquals(dayColor, overlayColor());
            activity.findViewById(R.id.night_mode).performClick();
            assertFalse(CacheFacade.getBoolean("isHelpSleeping", true));
            assertEquals(dayColor, overlayColor());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dragOnTheBarSetsTheLevelAndAutoModeAppliesTheComputedOne() {
        View bar = activity.findViewById(R.id.fragment_protect_sb_protect);
        // The expected level is the drag position as a percentage of the bar's width, truncated to
        // an int.
        float x = bar.getWidth() * 0.7f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((int) (x * 100.0 / bar.getWidth()), CacheFacade.getInt("filtercount", 0));
        // Dragging by hand turns auto mode off.
        assertFalse(CacheFacade.getBoolean("isAuto", true));

        activity.findViewById(R.id.fragment_protect_tv_auto_protect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CacheFacade.getBoolean("isAuto", false));
        // The test computes the expected level with a new FilterEngine. The stored filtercount
        // must equal FilterEngine.calculate(true).getLevel().
        assertEquals(new app.filter.core.FilterEngine().calculate(true).getLevel(), CacheFacade.getInt("filtercount", 0));
    }

    @Test
    public void bootRowFlipsTheStoredBootFlag() {
        // The test starts from whatever bootAuto holds and checks that both the stored flag and
        // the switch end up flipped.
        boolean before = CacheFacade.getBoolean("bootAuto", false);
        activity.findViewById(R.id.boot_layout).performClick();
        assertEquals(!before, CacheFacade.getBoolean("bootAuto", false));
        assertEquals(!before, ((SwitchButton) activity.findViewById(R.id.boot_switch_btn)).isChecked());
    }

    @Test
    public void homeIconOpensAndClosesTheBottomPanel() {
        View panel = activity.findViewById(R.id.bottom_widget_layout);
        activity.findViewById(R.id.bottom_widget_home).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.bottom_widget_home).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void filterSwitchTurnsTheOverlayOnThroughTheService() {
        // Storing state false and removing the overlay makes the first click turn the filter on;
        // the second click turns it off again.
        CacheFacade.putBoolean("state", false);
        FilterState.removeFloatWindow(app);
        activity.findViewById(R.id.fragment_protect_protect_switch_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FilterState.isFloatWindowShowing());
        activity.findViewById(R.id.fragment_protect_protect_switch_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FilterState.isFloatWindowShowing());
    }

    /**
     * Dispatches each action at x and at half the view's height, then advances the main looper two
     * seconds so the results settle.
     */
    private void touch(View view, float x, int... actions) {
        for (int action : actions) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private void tap(View view) {
        touch(view, view.getWidth() / 2f, android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP);
    }

    @Test
    public void onceOffTheTabTurnsTheFilterBackOnWithTheSwitchADragAndAMark() {
        View toggle = activity.findViewById(R.id.fragment_protect_protect_switch_new);
        View bar = activity.findViewById(R.id.fragment_protect_sb_protect);
        ViewGroup marks = activity.findViewById(R.id.fragment_protect_indicator);
        // The filter is already on after setup. Each time it is switched off, the test checks that
        // the next control used (the switch, a drag or a mark) turns it back on.
        assertTrue(FilterState.isFloatWindowShowing());
        tap(toggle);
        assertFalse(FilterState.isFloatWindowShowing());
        tap(toggle);
        assertTrue(FilterState.isFloatWindowShowing());

        tap(toggle);
        touch(bar, bar.getWidth() * 0.7f, android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP);
        // This is the same truncated percentage the bar produces.
        int dragged = (int) (bar.getWidth() * 0.7f * 100.0 / bar.getWidth());
        assertTrue(FilterState.isFloatWindowShowing());
        assertEquals(dragged, CacheFacade.getInt("filtercount", 0));

        tap(toggle);
        assertFalse(FilterState.isFloatWindowShowing());
        // Mark index 2 is expected to store level 60. The overlay color must match
        // computeFilterColor for that level.
        tap(marks.getChildAt(2));
        assertEquals(60, CacheFacade.getInt("filtercount", 0));
        assertEquals(FilterState.computeFilterColor(60, 0, FilterState.isSleepMode()), overlayColor());
    }

    @Test
    public void autoButtonHandsAutoModeToTheServiceSoTheOverlayFollowsTheClock() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // At 14h, auto mode is expected to store level 30. The loop skips started services
            // until one carries the "auto" extra. That intent is then handed to the service's
            // onStartCommand directly.
            atHour(14);
            tap(activity.findViewById(R.id.fragment_protect_tv_auto_protect));
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null && !started.hasExtra("auto")) { }
            assertTrue(started.getBooleanExtra("auto", false));
            service.get().onStartCommand(started, 0, 1);
            assertEquals(30, CacheFacade.getInt("filtercount", 0));

            // Screen off, a move to 20h, then screen on should make the service recompute the
            // level as 55. This loop polls up to 50 times at 100 ms for it.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            atHour(20);
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            for (int i = 0; i < 50 && CacheFacade.getInt("filtercount", 0) != 55; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(55, CacheFacade.getInt("filtercount", 0));
            assertEquals(FilterState.computeFilterColor(55, 0, FilterState.isSleepMode()), overlayColor());
        } finally {
            // Sending screen off again in finally ends the screen-on work before the time zone is
            // restored.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void guideRowAndCrashTipsOpenThePermissionGuideAndTheTipsCanBeHiddenForGood() {
        // The manufacturer is set before the guide row is clicked. The guide dialog that appears
        // has step layouts, and step 2 opens a page whose data is this app's package URI.
        org.robolectric.shadows.ShadowBuild.setManufacturer("Meizu");
        activity.findViewById(R.id.ad_layout).performClick();
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.step1_button_layout));
        guide.findViewById(R.id.step2_button_layout).performClick();
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        guide.dismiss();
        // reset clears the dialog record, so the next getLatestDialog returns the crash-tips
        // dialog.
        ShadowDialog.reset();
        activity.findViewById(R.id.crash_tips).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Confirming hides the crash tips and stores hideCrashTips, so they stay hidden.
        activity.findViewById(R.id.crash_tips_confirm).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.crash_tips).getVisibility());
        assertTrue(CacheFacade.getBoolean("hideCrashTips", false));
    }

    @Test
    public void rateRowOpensTheMarketPage() {
        activity.findViewById(R.id.rate_layout).performClick();
        // The rate row opens a yes/no dialog, and confirming it opens this package's market
        // details page.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_yes_or_no_btn_confirm).performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }
}

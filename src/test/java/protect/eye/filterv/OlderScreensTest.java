/*
 * Robolectric tests that drive four older screens (the settings panel, the tips page, the Meizu
 * permission screen and the CSJ splash) by clicking their views, then check the intents,
 * broadcasts, stored flags and finishing state that follow. Each activity is built with setup(),
 * so it is created, started and resumed before the first click. The application shadow keeps a
 * queue of started activities, and each getNextStartedActivity call removes the intent it returns,
 * so the assertions must follow the order of the clicks. Static state survives from one test to
 * the next, so the settings test resets it through TestSupport.freshProcess before it writes
 * anything.
 */
package protect.eye.filterv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.filter.support.CacheFacade;
import app.filter.support.ShareLinks;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Shared by all tests; its shadow records the activities started and the broadcasts sent by
     * the screens under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsPanelRowsFlipBootStartRateShareShowTheAdAndCloseFlipsOut() {
        // freshProcess clears the cache's static store, so CacheFacade.init must run after it and
        // before any putBoolean call.
        TestSupport.freshProcess();
        CacheFacade.init(app);
        CacheFacade.putBoolean("isAuto", true);
        SharedPreferences ad = app.getSharedPreferences("ad_config", 0);
        // The ad prefs are written before the activity is built because the ad row's text is
        // checked against this title further down; commit() writes them synchronously.
        ad.edit().putString("title", "house ad").putString("url", "http://127.0.0.1/ad").commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class).putExtra("trans", true)).setup().get();
        SharedPreferences userInfo = app.getSharedPreferences("user_info", 0);
        // The auto-filter label is expected in white while "isAuto" is true.
        assertEquals(android.graphics.Color.WHITE, ((TextView) activity.findViewById(R.id.textViewautoFilter)).getCurrentTextColor());

        activity.findViewById(R.id.relative_auto_start).performClick();
        // A default of true in the read proves that the click stored false rather than leaving the
        // key unset.
        assertFalse(CacheFacade.getBoolean("bootAuto", true));
        // A boot broadcast received while bootAuto is off is expected to leave cleanMode true in
        // the cache.
        new protect.eye.filterv.service.BootBroadCastNew().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(CacheFacade.getBoolean("cleanMode", false));
        // A second click on the same row flips bootAuto back on.
        activity.findViewById(R.id.relative_auto_start).performClick();
        assertTrue(CacheFacade.getBoolean("bootAuto", false));

        activity.findViewById(R.id.relative_auto_box).performClick();
        // Only this click's intent is in the queue here, because each earlier one was taken off by
        // the call that read it.
        assertEquals(ConfigActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.relative_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // The rate and share rows both bump "times" in user_info, giving 1 after rate and 2 after
        // share.
        assertEquals(1, userInfo.getInt("times", 0));

        activity.findViewById(R.id.relative_share).performClick();
        // The started intent carries the real send intent in EXTRA_INTENT, the way a chooser
        // intent does, so the share text is read from that inner intent.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ShareLinks.englishShareText, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(2, userInfo.getInt("times", 0));

        View adRow = activity.findViewById(R.id.relative_FilterAd);
        assertEquals("house ad", ((TextView) activity.findViewById(R.id.textEyeProFilterAd)).getText().toString());
        adRow.performClick();
        assertEquals("http://127.0.0.1/ad", shadowOf(app).getNextStartedActivity().getDataString());
        // Clicking the ad row opens its URL and also hides the row.
        assertEquals(View.GONE, adRow.getVisibility());

        activity.findViewById(R.id.buttonCLose2).performClick();
        // Closing is expected only after posted work runs, so one second of main-looper time is
        // let pass before checking isFinishing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void tipsHighlightTheOnAndOffWordsAndConfirmCloses() {
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // Under the zh-rCN qualifier the tips text is a Spanned, and the first two coloured spans
        // are expected to cover the filter_on and filter_off strings in that order.
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tips_txt2)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(activity.getString(R.string.filter_on),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals(activity.getString(R.string.filter_off),
                text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        activity.findViewById(R.id.tips_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void meizuScreenOpensTheSettingsThenBackRelabelsAndGoesToTheMainScreen() {
        ActivityController<MeizuFloatActivity> controller = Robolectric.buildActivity(MeizuFloatActivity.class).setup();
        // Opening the app details settings is posted with a delay, so one second of looper time
        // lets it run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(CacheFacade.getBoolean("mzFloatWinPermi", false));
        // A pause and resume stands in for returning from the system settings page, after which
        // the back button is expected to read back2.
        controller.pause().resume();
        TextView back = (TextView) controller.get().findViewById(R.id.buttonBack);
        assertEquals(app.getString(R.string.back2), back.getText().toString());

        // Back starts ConfigActivity, finishes this screen and sends show.mzDialog as its last
        // broadcast.
        back.performClick();
        assertEquals(ConfigActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("show.mzDialog", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void csjSplashBlocksBackAndClosesWhenItComesBack() {
        ActivityController<SplashActivityCSJ> controller = Robolectric.buildActivity(SplashActivityCSJ.class).setup();
        // onKeyDown returning true means the back key is consumed, and the splash stays open.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(controller.get().isFinishing());
        // A stop and restart cycle stands for the user leaving and coming back, and the splash is
        // expected to finish on its return.
        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
    }
}

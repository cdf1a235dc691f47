/*
 * Checks where the KaipingActivity splash screen leads. On a first run it shows a non-empty tip
 * and starts GuideActivity. Once ConfigActivity.startedKey is set in the "user" preferences, it
 * starts ConfigActivity instead.
 */
package protect.eye.filterv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunGoesThroughTheGuideAndALaterRunToTheMainScreen() {
        ActivityController<KaipingActivity> splash = Robolectric.buildActivity(KaipingActivity.class).setup();
        // The move to the next screen is triggered from onWindowFocusChanged, so the test calls it
        // directly after setup.
        splash.get().onWindowFocusChanged(true);
        String tip = ((TextView) splash.get().findViewById(R.id.text_tips)).getText().toString();
        assertTrue(tip.length() > 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // The flag is committed before the second splash is built, so that run reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean(ConfigActivity.startedKey, true).commit();
        // lastAdTime is set to the current time as part of the state under which the second start
        // must go to ConfigActivity.
        MyApp.lastAdTime = System.currentTimeMillis();
        ActivityController<KaipingActivity> again = Robolectric.buildActivity(KaipingActivity.class).setup();
        again.get().onWindowFocusChanged(true);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), next.getComponent().getClassName());
    }
}

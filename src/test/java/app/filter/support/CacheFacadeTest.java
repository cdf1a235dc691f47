/*
 * Checks that values put through CacheFacade come back after TestSupport.freshProcess and a second
 * init, that a removed or never-set key gives the caller's default, and that the first start of
 * ConfigActivity copies values from two older preference files into CacheFacade.
 */
package app.filter.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protect.eye.filterv.ConfigActivity;
import protect.eye.filterv.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CacheFacadeTest {

    @Test
    public void valuesReadBackInANewProcessAndMissingOnesGiveTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.freshProcess();
        CacheFacade.init(app);
        CacheFacade.putInt("filtercount", 62);
        CacheFacade.putBoolean("isAuto", true);
        CacheFacade.putFloat("lastVersion", 2.2f);
        CacheFacade.putString("word", "x");
        // "word" is written and then removed before the restart, so hasItem must report it gone
        // rather than finding the stored "x".
        CacheFacade.removeItem("word");

        TestSupport.freshProcess();
        CacheFacade.init(app);
        assertEquals(62, CacheFacade.getInt("filtercount", 45));
        assertTrue(CacheFacade.getBoolean("isAuto", false));
        assertEquals(2.2f, CacheFacade.getFloat("lastVersion", 0f), 0f);
        assertFalse(CacheFacade.hasItem("word"));
        // "color" is never put, so the 45 passed as the default is what comes back.
        assertEquals(45, CacheFacade.getInt("color", 45));
    }

    @Test
    public void legacyPreferencesAreCopiedOnTheMainScreensFirstStart() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.freshProcess();
        // The legacy values are committed straight into the "user_info" and "default_sp"
        // preference files before any activity exists, so only the copy made when ConfigActivity
        // first starts can bring them into CacheFacade.
        app.getSharedPreferences("user_info", 0).edit().putInt("filtercount", 70)
                .putBoolean("isHelpSleeping", true).commit();
        app.getSharedPreferences("default_sp", 0).edit().putInt("splash_tips_idx", 3).commit();

        Robolectric.buildActivity(ConfigActivity.class).setup();

        assertEquals(70, CacheFacade.getInt("filtercount", 45));
        assertTrue(CacheFacade.getBoolean("isHelpSleeping", false));
        assertEquals(3, CacheFacade.getInt("splash_tips_idx", 0));
    }
}

/*
 * Checks the reward icon on ConfigActivity once MyApp.adLoaded is set. The icon is expected to be
 * visible, and a click hides the new-message badge and shows a ProgressDialog. Once the main
 * looper runs its queued work, that loading dialog is expected to be gone and a different dialog
 * to be the latest shown. freshProcess runs first so that it does not wipe the adLoaded flag set
 * after it.
 */
package protect.eye.filterv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardIconTest {

    @Test
    public void afterASplashAdTheIconLoadsAndShowsAnInterstitial() {
        TestSupport.freshProcess();
        MyApp.adLoaded = true;
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        View icon = activity.findViewById(R.id.left_top_random_button);
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.new_message_tips).getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(ProgressDialog.class, loading.getClass());
        // Runs the queued main-thread work, which is expected to close the loading dialog and show
        // another dialog in its place.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertNotSame(loading, ShadowDialog.getLatestDialog());
    }
}

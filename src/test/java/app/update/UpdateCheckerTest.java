/*
 * Drives UpdateChecker with the newest version written straight into the config table under the
 * key newVersion2. With "2.4" stored no dialog appears. With "9.5" stored a dialog appears, and
 * its confirm button opens either a web page or, when market packages are installed, a market
 * details page for this app.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import protect.eye.filterv.R;
import protect.eye.filterv.storage.ConfigDatabase;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /**
     * INSERT OR REPLACE lets one test write the key twice, the second write replacing the first
     * value.
     */
    private void newVersion(Activity activity, String version) {
        ConfigDatabase.getInstance(activity).getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO config(key_string, value_string) VALUES (?, ?)",
                new Object[]{"newVersion2", version});
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndYesOpensTheWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        newVersion(activity, "2.4");
        new UpdateChecker(activity, true).checkUpdate();
        // Idles the main looper so any work posted by checkUpdate has run before the dialog is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        newVersion(activity, "9.5");
        new UpdateChecker(activity, true).checkUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_choose_yes_or_no_btn_confirm).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=protect.eye.filterv", opened.getDataString());
    }

    @Test
    public void withTwoMarketsInstalledYesOpensOnlyTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two market packages are registered with the shadow package manager, in the order of this
        // array.
        for (String market : new String[]{"com.tencent.android.qqdownloader", "com.xiaomi.market"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = market;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        newVersion(activity, "9.5");
        new UpdateChecker(activity, true).checkUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_yes_or_no_btn_confirm).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Only one intent is started, and it is aimed at the second package of the array. The null
        // check below confirms that nothing was started for the other package.
        assertEquals("com.xiaomi.market", opened.getPackage());
        assertEquals("market://details?id=protect.eye.filterv", opened.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

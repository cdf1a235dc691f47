package app.filter.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Vendor ROM helpers for the permission guide: the EMUI version and Huawei's permission screens.
 */
public class RomUtils {

    public static String getSystemProperty(String key) {
        return SystemProps.getProperty(key);
    }

    /** The EMUI major version from ro.build.version.emui ("EmotionUI_3.1" gives 3); 0 when none. */
    public static int getEmuiVersion() {
        String value = getSystemProperty("ro.build.version.emui").replaceAll("[^0-9.]", "");
        try {
            return Integer.parseInt(value.split("\\.")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Huawei's permission manager of EMUI 3 and later. */
    public static void openHuaweiPermission(Context context) {
        start(context, new Intent().setClassName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
    }

    /** Huawei's older permission screen, of EMUI before 3. */
    public static void openHuaweiPermissionLegacy(Context context) {
        start(context, new Intent().setClassName("com.android.settings",
                "com.android.settings.permission.TabItem"));
    }

    /** Opens the screen, or the app's details settings where the vendor's screen isn't there. */
    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

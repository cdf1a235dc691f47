/*
 * Handles the answer to a permission request made with code 100 and routes it to an optional
 * callback or to a dialog that sends the user to the app's system settings page. One lazily
 * created instance holds the callback and the settings dialog between calls. A denial shows the
 * dialog when showSettingsOnDeny is set. In that dialog, the settings button opens the app details
 * screen and finishes the activity, while the cancel button reports the denial to the callback.
 */
package app.filter.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

public class PermissionManager {

    /**
     * Global switch read on each denial; false skips the settings dialog.
     */
    public static boolean showSettingsOnDeny = true;

    private static PermissionManager instance;

    /**
     * Created on first call and reused afterwards, so the callback and dialog persist across
     * activities.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private PermissionManager() {}

    public void onRequestPermissionsResult(Activity activity,int requestCode, @NonNull String[]permissions, @NonNull int [] grantResults) {
        // Other request codes are ignored. Example: grantResults {GRANTED, DENIED} sets deny and
        // leads to the dialog or to onDenied.
        if (100 == requestCode) {
            boolean deny = false;
            for (int i = 0; i < grantResults.length; i++) {
                // A single denied entry counts as a denial. An empty result array counts as
                // granted.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deny = true;
                }
            }
            if(deny) {
                // When showSettingsOnDeny is false, the callback, if one is set, hears of the denial
                // directly and no dialog is shown.
                if (showSettingsOnDeny) {
                    showSettingsDialog(activity);
                } else if (callback != null) {
                    callback.onDenied();
                }
            } else if (callback != null) {
                callback.onGranted();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
    /**
     * Receives the outcome; while null, results are dropped.
     */
    private PermissionCallback callback;

    AlertDialog settingsDialog;

    private void showSettingsDialog(Activity activity) {
        String pkgName = activity.getPackageName();
        // The dialog is reused while it exists. Dismissing it, by a button or the back key, clears
        // the field, so the next denial builds a new one bound to the activity passed then.
        if(settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(activity)
                    .setMessage("主子，请授予护眼宝权限，小的才能继续工作！")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This route never calls the callback: the activity finishes
                                    // right after the settings screen is launched.
                                    dismissSettingsDialog();
                                    Uri uri = Uri.parse("package:" + pkgName);
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dismissSettingsDialog();
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The field is cleared only if it still points to this dialog, so
                            // cancelling an older dialog cannot drop a newer one.
                            if (settingsDialog == dialog) {
                                settingsDialog = null;
                            }
                        }
                    }).create();
        }
        settingsDialog.show();
    }

    private void dismissSettingsDialog() {
        if (settingsDialog != null) {
            // cancel() also runs the cancel listener, which clears the field too; setting null
            // here covers it either way.
            settingsDialog.cancel();
            settingsDialog = null;
        }
    }



}

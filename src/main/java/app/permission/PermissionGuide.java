/*
 * Guides the user through up to two device-specific settings steps in a dialog: background
 * protection and the overlay permission. show() stores the handler, context and mode, then matches
 * Build.MANUFACTURER and probes which settings activities exist. From that it picks each step's
 * text and launch intent, and reads each step's done flag from PrefsStore into its icon
 * visibility. showDialog() builds the dialog from this state and passes this guide to the click
 * listener objects. launchStep1() and launchStep2() start the chosen screens and queue restoreTask
 * or hideTask on the stored handler.
 */
package app.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import protect.eye.R;

public class PermissionGuide {

    /**
     * Created on the first getInstance() call and reused after that, so every field below persists
     * across show() calls.
     */
    private static PermissionGuide instance;
    /**
     * Launch target for step 1. It stays null when show() matched no screen, and then
     * launchStep1() does nothing.
     */
    private Intent primaryIntent;
    /**
     * Launch target for step 2. When it is null, launchStep2() runs only its manufacturer-specific
     * branches.
     */
    private Intent secondaryIntent;
    AlertDialog dialog;
    Context context;
    Handler handler;
    /**
     * Each icon is visible while its step applies and is not yet marked done.
     */
    ImageView step1Icon;
    ImageView step2Icon;
    // when set, only the steps that are still pending are shown
    private boolean requestMode = false;

    /**
     * Lower-cased with a fixed locale so the contains() checks below do not depend on the device
     * language.
     */
    private String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
    private String introPart1 = "☆为什么用着用着就突然闪退？\n系统可能把护眼宝无情绞杀了，这样配置试试：";
    private String introPart2 = "☆☆为什么屏幕一点变化都没有？为什么一返回桌面就无效？\n请为护眼宝开启权限：";
    /**
     * Default step texts. show() replaces them with device-specific instructions, and because the
     * instance is shared, a replacement stays in place for later calls.
     */
    String step1Desc = "请允许护眼宝后台保护权限\n（如果系统没提供该权限就不需要）";
    String step2Desc = "请允许护眼宝悬浮窗权限\n（如果系统没提供该权限就不需要）";

    /**
     * Stays GONE until loadStepState() finds the step applicable and not done. In requestMode, a
     * step that is still GONE loses its whole row.
     */
    private int step1Visibility = View.GONE;
    private int step2Visibility = View.GONE;

    public static PermissionGuide getInstance() {
        if (instance == null) {
            instance = new PermissionGuide();
        }
        return instance;
    }

    /**
     * Must run after show() has set context, the texts and the visibilities, because it reads all
     * of them.
     */
    private void showDialog() {
        dialog = new AlertDialog.Builder(context, 2131492870).create();
        dialog.setOnDismissListener(new GuideDismissListener(this));
        // A failure in show() is logged and not rethrown.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("ConfigSteps", e.toString());
        }
        // The layout replaces the window content after show(), so every view lookup below comes
        // after this line.
        dialog.getWindow().setContentView(2131361827);
        RelativeLayout step1Layout = (RelativeLayout) dialog.findViewById(R.id.step1_label);
        // 后台保护step
        step1Layout.setOnClickListener(new Step1ClickListener(this));
        RelativeLayout step2Layout = (RelativeLayout) dialog.findViewById(2131230805);
        // 浮窗权限step
        step2Layout.setOnClickListener(new Step2ClickListener(this));
        ((TextView) dialog.findViewById(2131230802)).setOnClickListener(new GuideButtonClickListener(this));
        ((TextView) dialog.findViewById(2131230804)).setText(introPart1 + step1Desc);
        ((TextView) dialog.findViewById(2131230806)).setText(introPart2 + step2Desc);
        step1Icon = (ImageView) dialog.findViewById(2131230969);
        step1Icon.setVisibility(step1Visibility);
        step2Icon = (ImageView) dialog.findViewById(2131230970);
        step2Icon.setVisibility(step2Visibility);
        // In request mode only pending steps remain. A step whose visibility stayed GONE, because
        // it does not apply or is already done, has its whole row hidden.
        if (requestMode) {
            if (step1Visibility == View.GONE) {
                step1Layout.setVisibility(View.GONE);
            }
            if (step2Visibility == View.GONE) {
                step2Layout.setVisibility(View.GONE);
            }
        }
        // The overlay permission is checked from API 23 in general, but only from API 28 on
        // devices that isVivo() matches. When it is granted, step 2 is hidden and saved as done.
        // For example, a non-matching device on API 26 with the permission granted stores
        // step2done true, so a later loadStepState(2) keeps it GONE.
        if (((!isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || (isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) && Settings.canDrawOverlays(context)) {
            step2Layout.setVisibility(View.GONE);
            step2Icon.setVisibility(View.GONE);
            PrefsStore.putBoolean("step2done", true);
            step2Visibility = View.GONE;
        }
    }

    /**
     * Does nothing until show() has found a step-1 screen. The handler and context come from the
     * last show() call. It cancels a pending hideTask before posting restoreTask.
     */
    final void launchStep1() {
        if (primaryIntent != null) {
            handler.removeCallbacks(hideTask);
            handler.post(restoreTask);
            try {
                // NEW_TASK lets startActivity work even when context is not an Activity.
                primaryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(primaryIntent);
                // The broadcast goes out only after the screen has started, and only for an intent
                // that carries this boolean extra set to true.
                if (primaryIntent.getBooleanExtra("guide.background.auth", false)) {
                    context.sendBroadcast(new Intent("guide.background.auth"));
                }
            } catch (Exception e) {
                // settings screen not reachable: go to the home screen instead
                primaryIntent = new Intent("android.intent.action.MAIN");
                // The fallback overwrites primaryIntent itself, so later launchStep1() calls open
                // the home screen too. A failure here propagates.
                primaryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                primaryIntent.addCategory("android.intent.category.HOME");
                context.startActivity(primaryIntent);
            }
        }
    }

    /**
     * The generic intent and each manufacturer branch run independently, so one call may start two
     * screens. Each launch cancels a pending restoreTask and posts hideTask.
     */
    final void launchStep2() {
        if (secondaryIntent != null) {
            handler.removeCallbacks(restoreTask);
            handler.post(hideTask);
            // There is no try here, so a startActivity failure propagates to the caller.
            secondaryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(secondaryIntent);
        }
        if (manufacturer.contains("huawei")) {
            handler.removeCallbacks(restoreTask);
            handler.post(hideTask);
            // Versions below 3.0 reported by RomHelper use the legacy permission entry.
            if (RomHelper.getEmuiVersion() < 3.0) {
                RomHelper.openPermissionSettingsLegacy(context);
            } else {
                RomHelper.openPermissionSettings(context);
            }
        }
        if (manufacturer.contains("xiaomi")) {
            handler.removeCallbacks(restoreTask);
            handler.post(hideTask);
            Intent intent = new Intent();
            // The API 9+ path. Below that, an older settings activity is addressed directly by
            // class name.
            if (Build.VERSION.SDK_INT >= 9) {
                // The vendor permission editor is used only when the version name is V6 or V7. Any
                // other value gets the standard app-details screen.
                if (RomHelper.getSystemProperty("ro.miui.ui.version.name").equals("V6") || RomHelper.getSystemProperty("ro.miui.ui.version.name").equals("V7")) {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", "protect.eye");
                } else {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", "protect.eye", null));
                }
            } else {
                // On API 8 the package extra is named "pkg". Earlier levels use the longer key;
                // for example, SDK_INT 7 picks com.android.settings.ApplicationPkgName.
                String extraKey = Build.VERSION.SDK_INT == 8 ? "pkg" : "com.android.settings.ApplicationPkgName";
                intent.setAction("android.intent.action.VIEW");
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra(extraKey, "protect.eye");
            }
            // Stored before launching, so the flag is set even if both launches below fail.
            PrefsStore.putBoolean("miFloatWinPermi", true);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Intent fallback = new Intent();
                fallback.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                fallback.setData(Uri.fromParts("package", "protect.eye", null));
                context.startActivity(fallback);
            }
        }
    }

    /**
     * Both runnables receive this guide. launchStep1() and launchStep2() queue them on the handler
     * from show().
     */
    Runnable restoreTask = new RestoreRunnable(this);

    Runnable hideTask = new HideRunnable(this);

    /**
     * Matches either of two manufacturer substrings. show() repeats the same test inline.
     */
    public boolean isVivo() {
        return manufacturer.contains("vivo") || manufacturer.contains("bbk");
    }

    /**
     * Ignored while the dialog is already showing. fromPermissionRequest sets requestMode, which
     * hides finished steps and skips the dialog entirely when nothing is pending.
     */
    public void show(Handler handler, Context ctx, boolean fromPermissionRequest) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.requestMode = fromPermissionRequest;
        context = ctx;
        this.handler = handler;

        // Each branch probes installed activities in order and uses the first match for each step.
        // Only a matched step calls loadStepState, so an unmatched step keeps the visibility it
        // already had (GONE on first use).
        if (manufacturer.contains("vivo") || manufacturer.contains("bbk")) {
            if (isActivityAvailable("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity")) {
                step1Desc = "【后台高耗电】-允许护眼宝";
                primaryIntent = new Intent().setClassName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
                loadStepState(1);
            }
            if (isActivityAvailable("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager")) {
                step2Desc = "【软件管理】-【悬浮窗管理】-允许护眼宝";
                secondaryIntent = new Intent().setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity");
                loadStepState(2);
            } else if (isActivityAvailable("com.android.settings", "com.vivo.settings.VivoSubSettings")) {
                step2Desc = "更多设置-【权限管理】-【悬浮窗】-允许护眼宝";
                secondaryIntent = new Intent().setClassName("com.android.settings", "com.android.settings.Settings");
                loadStepState(2);
            }

        } else if (manufacturer.contains("oppo")) {
            if (isActivityAvailable("com.oppo.purebackground", "com.oppo.purebackground.Purebackground_AddTrust_Activity")) {
                step1Desc = "【勾选】添加护眼宝 - 【确定】";
                primaryIntent = new Intent().setClassName("com.oppo.purebackground", "com.oppo.purebackground.Purebackground_AddTrust_Activity");
                // The target screen receives parallel one-element string lists for package, label,
                // uid, two traffic values and trust, under the keys below.
                ArrayList<String> pkgNames = new ArrayList<>();
                pkgNames.add("protect.eye");
                primaryIntent.putExtra("mPkgNameList", pkgNames);
                ArrayList<String> labels = new ArrayList<>();
                labels.add("护眼宝");
                primaryIntent.putExtra("mLabelList", labels);
                ArrayList<String> uids = new ArrayList<>();
                uids.add("1000");
                primaryIntent.putExtra("mUidList", uids);
                ArrayList<String> bgTraffic = new ArrayList<>();
                bgTraffic.add("0");
                primaryIntent.putExtra("mBgTfcList", bgTraffic);
                ArrayList<String> totalTraffic = new ArrayList<>();
                totalTraffic.add("0");
                primaryIntent.putExtra("mToTfcList", totalTraffic);
                ArrayList<String> inTrust = new ArrayList<>();
                inTrust.add("true");
                primaryIntent.putExtra("mInTrustList", inTrust);
                loadStepState(1);
            } else if (isActivityAvailable("com.color.safecenter", "com.color.purebackground.PureBackgroundSettingActivity")) {
                step1Desc = "【纯净后台应用管控】-允许护眼宝";
                primaryIntent = new Intent().setClassName("com.color.safecenter", "com.color.purebackground.PureBackgroundSettingActivity");
                loadStepState(1);
            } else if (isActivityAvailable("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity")) {
                // Both cases open the same screen. Only the instruction text depends on whether
                // the system float-window list activity exists.
                if (isActivityAvailable("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")) {
                    step1Desc = "【耗电保护】->找到【护眼宝】->关闭【后台冻结】";
                    primaryIntent = new Intent().setClassName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
                } else {
                    step1Desc = "【电池】-【其他】-找到护眼宝，【关闭】【后台冻结】";
                    primaryIntent = new Intent().setClassName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
                }
                loadStepState(1);
            }
            if (isActivityAvailable("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity")) {
                step2Desc = "【悬浮窗管理】-允许护眼宝";
                secondaryIntent = new Intent().setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
                ArrayList<String> pkgNames = new ArrayList<>();
                pkgNames.add("protect.eye");
                secondaryIntent.putExtra("mPkgNameList", pkgNames);
                ArrayList<String> labels = new ArrayList<>();
                labels.add("护眼宝");
                secondaryIntent.putExtra("mLabelList", labels);
                ArrayList<String> uids = new ArrayList<>();
                uids.add("1000");
                secondaryIntent.putExtra("mUidList", uids);
                ArrayList<String> bgTraffic = new ArrayList<>();
                bgTraffic.add("0");
                secondaryIntent.putExtra("mBgTfcList", bgTraffic);
                ArrayList<String> totalTraffic = new ArrayList<>();
                totalTraffic.add("0");
                secondaryIntent.putExtra("mToTfcList", totalTraffic);
                ArrayList<String> inTrust = new ArrayList<>();
                inTrust.add("true");
                secondaryIntent.putExtra("mInTrustList", inTrust);
                loadStepState(2);
            } else if (isActivityAvailable("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")) {
                step2Desc = "【悬浮窗管理】-允许护眼宝";
                secondaryIntent = new Intent().setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
                loadStepState(2);
            }

        } else if (manufacturer.contains("huawei")) {
            if (isActivityAvailable("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")) {
                if (RomHelper.getEmuiVersion() >= 5.0) {
                    step1Desc = "关闭护眼宝对应的【锁屏清理】开关";
                } else {
                    step1Desc = "【受保护应用】（或后台耗电应用）- 开启护眼宝受保护";
                }
                primaryIntent = new Intent().setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                loadStepState(1);
            }
            // No step-2 intent is set here. launchStep2() opens this case in its own branch.
            step2Desc = "开启护眼宝【悬浮窗】权限";
            loadStepState(2);

        } else if (manufacturer.contains("xiaomi")) {
            // No intent is set for either step. Step 2 is opened by launchStep2()'s own branch.
            step1Desc = "长按HOME键 - 进入后台管理 - 下拉护眼宝使其锁定";
            loadStepState(2);
            step2Desc = "【权限管理】 - 开启护眼宝【显示悬浮窗】权限";

        } else if (manufacturer.contains("meizu")) {
            if (isActivityAvailable("com.meizu.safe", "com.meizu.safe.powerui.PowerHomeActivity")) {
                step1Desc = "手机管家 - 省电模式 - 待机耗电管理- 打开护眼宝权限";
                primaryIntent = new Intent().setClassName("com.meizu.safe", "com.meizu.safe.powerui.PowerHomeActivity");
                loadStepState(1);
            } else if (isActivityAvailable("com.meizu.safe", "com.meizu.safe.powerui.AppPowerManagerActivity")) {
                step1Desc = "手机管家 - 省电模式 - 待机耗电管理- 打开护眼宝权限";
                primaryIntent = new Intent().setClassName("com.meizu.safe", "com.meizu.safe.powerui.AppPowerManagerActivity");
                loadStepState(1);
            } else if (isActivityAvailable("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")) {
                step1Desc = "应用信息-【权限管理】-【后台管理】-允许";
                primaryIntent = new Intent();
                primaryIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", "protect.eye", null);
                primaryIntent.setData(uri);
                loadStepState(1);
            }
            // The step-2 intent is always set in this branch, but its state is not loaded, so its
            // visibility is left as it was.
            step2Desc = "应用信息-【权限管理】-开启护眼宝【悬浮窗】权限";
            secondaryIntent = new Intent();
            secondaryIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", "protect.eye", null);
            secondaryIntent.setData(uri);
        }
        // The dialog is shown unless request mode is on and both steps are GONE. For example, with
        // step1done and step2done both true in request mode, no dialog appears and only
        // requestStepsDone is recorded.
        if (!requestMode || step1Visibility != View.GONE || step2Visibility != View.GONE) {
            showDialog();
        } else {
            PrefsStore.putBoolean("requestStepsDone", true);
        }
    }

    /**
     * True when the package manager resolves at least one activity for the explicit component. Any
     * exception counts as absent.
     */
    private boolean isActivityAvailable(String packageName, String activityName) {
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, activityName);
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps the saved done flag to a visibility: done gives GONE and not done gives VISIBLE. Step
     * numbers other than 1 or 2 change nothing.
     */
    private void loadStepState(int step) {
        if (step == 1) {
            if (PrefsStore.getBoolean("step1done", false)) {
                step1Visibility = View.GONE;
            } else {
                step1Visibility = View.VISIBLE;
            }
        } else if (step == 2) {
            if (PrefsStore.getBoolean("step2done", false)) {
                step2Visibility = View.GONE;
            } else {
                step2Visibility = View.VISIBLE;
            }
        }
    }
}

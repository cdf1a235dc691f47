/*
 * Guides the user through up to two device settings screens: one lets the app keep running in the
 * background, the other grants the floating-window permission. Screens and hint texts are chosen
 * by the lower-cased manufacturer string. show() probes which settings activities exist, fills
 * pkgIntent, floatIntent and the hint strings, and loads the persisted step flags into
 * step1Visibility and step2Visibility. It then either records that nothing is left or calls
 * showDialog. Tapping a step launches its screen, hides its icon, saves its done flag through
 * CacheFacade and starts a repeating toast reminder on the caller's Handler.
 */
package app.filter.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import protect.eye.R;

/**
 * 待机后台运行权限配置提醒对话框
 */
public class EyeGuideDialog {

    /**
     * The single shared instance. Its intents, hints and visibilities carry over from one show()
     * call to the next.
     */
    private static EyeGuideDialog instance;
    private Handler handler;
    private Context context;
    private AlertDialog dialog;
    /**
     * Set on each show() call. When true, showDialog also hides the whole row of any step whose
     * visibility is GONE.
     */
    private boolean forceShowSteps = false;

    public static EyeGuideDialog getInstance() {//单例
        if (instance == null) {
            instance = new EyeGuideDialog();
        }
        return instance;
    }

    /**
     * Launch targets for step 1 and step 2. Each stays null unless show() assigns it. A null
     * pkgIntent makes the step 1 tap do nothing, while step 2 can still reach the manufacturer
     * fallbacks in openFloatWindowAuth.
     */
    private Intent pkgIntent;
    private Intent floatIntent;
    /**
     * Lower-cased with a fixed locale, so the contains() checks match whatever the device language
     * is.
     */
    private String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

    // 前段文本提示文字
    private String step1Text = "☆突然闪退？\n请到【手机设置】->";
    /**
     * Fixed lead-in texts. showDialog appends each step's hint, which show() may replace for the
     * detected manufacturer.
     */
    private String step2Text = "☆屏幕一点变化都没有？\n请到【手机设置】->";
    private String step1Hint = "允许护眼宝【后台运行权限】";
    private String step2Hint = "允许护眼宝【悬浮窗权限】";
    /**
     * Start as GONE and become VISIBLE only through updateStepVisibility, so a step that no branch
     * recognizes stays hidden.
     */
    private int step1Visibility = View.GONE;
    private int step2Visibility = View.GONE;
    /**
     * Looked up again on every showDialog run. The click and dismiss listeners read them to judge
     * what was completed.
     */
    private ImageView step1Icon;
    private ImageView step2Icon;

    /**
     * Creates the dialog, wires the two step rows and the close text, applies texts and
     * visibilities, and finally hides step 2 if the overlay permission is already granted.
     */
    private void showDialog() {
        dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        // Stores requestStepsDone as true only when both icons are hidden at dismissal. An icon
        // can be hidden by earlier completion, a tap in this dialog, or the overlay check below.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {// 关闭事件

            @Override
            public void onDismiss(DialogInterface dialog) {

                if(step1Icon.getVisibility() == View.GONE
                    && step2Icon.getVisibility() == View.GONE)
                    CacheFacade.putBoolean("requestStepsDone", true);
                else
                    CacheFacade.putBoolean("requestStepsDone", false);
            }
        });

        try
        {
            // A failure to show is only logged, and the setup below still runs.
            dialog.show();
        }
        catch(Exception e1) {
            Log.e("ConfigSteps", e1.toString());
        }
        // The layout is set on the window after show(), replacing the default AlertDialog content,
        // so every findViewById below resolves against guide_dialog_layout.
        dialog.getWindow().setContentView(R.layout.guide_dialog_layout);

        //第一步按钮
        RelativeLayout step1ButtonLayout = (RelativeLayout) dialog.findViewById(R.id.step1_button_layout);
        step1ButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openBackgroundAuth();

                // 点击后就隐藏图标，不再提醒
                step1Icon.setVisibility(View.GONE);
                // The flag is saved when the row is tapped, before the user comes back from the
                // settings screen.
                CacheFacade.putBoolean("step1done", true);  // 保存配置标志
            }
        });

        //第二步按钮
        RelativeLayout step2ButtonLayout = (RelativeLayout) dialog.findViewById(R.id.step2_button_layout);
        step2ButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openFloatWindowAuth();
                step2Icon.setVisibility(View.GONE);
                CacheFacade.putBoolean("step2done", true);
            }
        });

        //关闭按钮
        TextView closeTxt = (TextView) dialog.findViewById(R.id.close_hint);
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try
                {
                    // Only dismisses a dialog that is still showing; any exception from dismiss is
                    // ignored.
                    if(dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                catch(Exception e)
                {

                }
            }
        });

        // 步骤文本
        TextView step1TextView = (TextView) dialog.findViewById(R.id.step1_text);
        step1TextView.setText(step1Text + step1Hint);

        TextView step2TextView = (TextView) dialog.findViewById(R.id.step2_text);
        step2TextView.setText(step2Text + step2Hint);

        // The icons are assigned after the listeners are attached. This works because the
        // listeners read the fields only at click time.
        step1Icon = (ImageView) dialog.findViewById(R.id.step1_icon);
        step1Icon.setVisibility(step1Visibility);

        step2Icon = (ImageView) dialog.findViewById(R.id.step2_icon);
        step2Icon.setVisibility(step2Visibility);

        // With forceShowSteps set, a step that is already done is removed entirely, so only
        // outstanding steps appear as rows.
        if(this.forceShowSteps) {
            if (step1Visibility == View.GONE) {
                step1ButtonLayout.setVisibility(View.GONE);
            }
            if(step2Visibility == View.GONE) {
                step2ButtonLayout.setVisibility(View.GONE);
            }
        }

        // 判断是否已经获得悬浮窗权限
        if( ( !isVivoDevice() && Build.VERSION.SDK_INT >= 23 ) ||
            ( isVivoDevice() && Build.VERSION.SDK_INT >= 28 ) ) {
            if (Settings.canDrawOverlays(context)) {
                step2ButtonLayout.setVisibility(View.GONE);
                step2Icon.setVisibility(View.GONE);
                CacheFacade.putBoolean("step2done", true);// 保存配置标志
                // Keeps the field in line with the saved flag for later show() calls on this
                // singleton.
                step2Visibility = View.GONE;
            }
        }
    }

    /**
     * 开启第一项权限
     */
    private void openBackgroundAuth() {
        // Does nothing when show() set no background-settings screen for this device.
        if (pkgIntent != null) {
            // Cancels the other step's pending reminder before starting this one, so toasts for
            // the two steps stop interleaving from here on.
            handler.removeCallbacks(step2Reminder);
            handler.post(step1Reminder);

            try
            {
                // NEW_TASK lets the launch work when context is not an Activity.
                pkgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(pkgIntent);

                // None of the intents built in show() carry this extra, so with them no broadcast
                // is sent.
                boolean fromGuideAct = pkgIntent.getBooleanExtra("guide.background.auth", false);
                if(fromGuideAct) {
                    Intent mIntent = new Intent("guide.background.auth.filterv");
                    context.sendBroadcast(mIntent);
                }
            }
            catch(Exception e) {
                // On failure the field itself is replaced by a home-screen intent. This tap and
                // every later step 1 tap then go to the launcher until show() assigns pkgIntent
                // again.
                pkgIntent = new Intent(Intent.ACTION_MAIN);
                pkgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pkgIntent.addCategory(Intent.CATEGORY_HOME);
                context.startActivity(pkgIntent);

            }
        }
    }


    /**
     * 开启第二项权限
     */
    private void openFloatWindowAuth() {
        // Unlike openBackgroundAuth, the manufacturer checks below run even when floatIntent was
        // launched, so one tap can open two screens.
        if (floatIntent != null) {
            handler.removeCallbacks(step1Reminder);
            handler.post(step2Reminder);
            floatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(floatIntent);

        }

        if(manufacturer.contains("huawei")) {// 华为
            handler.removeCallbacks(step1Reminder);
            handler.post(step2Reminder);// 开始展示第2步提醒

            // A RomUtils.getEmuiVersion() value below 3 selects the legacy permission path.
            if(RomUtils.getEmuiVersion() < 3){
                RomUtils.openHuaweiPermissionLegacy(context);
            }
            else {
                RomUtils.openHuaweiPermission(context);
            }
        }

        if (manufacturer.contains("xiaomi")) {
            handler.removeCallbacks(step1Reminder);
            handler.post(step2Reminder);

            Intent mIntent = new Intent();
            // From API 9 the ROM version-name property decides the target. "V6" or "V7" open a
            // dedicated permissions editor with the package name as an extra; any other value
            // opens the standard app details page.
            if (Build.VERSION.SDK_INT >= 9) {
                if (!RomUtils.getSystemProperty("ro.miui.ui.version.name").equals("V6") &&
                        !RomUtils.getSystemProperty("ro.miui.ui.version.name").equals("V7")) {//非miui6或者7的获取方式
                    mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    mIntent.setData(Uri.fromParts("package",
                            context.getPackageName(), null));
                } else {//MIUI 6、7
                    mIntent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    mIntent.putExtra("extra_pkgname", context.getPackageName());
                }
            } else {// 2.3（ApiLevel 9）以下
                // Releases below API 9 name the package extra differently, so InstalledAppDetails
                // gets "pkg" on API 8 and a longer key before that.
                if (Build.VERSION.SDK_INT == 8) {
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    mIntent.putExtra("pkg", context.getPackageName());
                } else {
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    mIntent.putExtra("com.android.settings.ApplicationPkgName",
                            context.getPackageName());
                }
            }
            // Saved before launching, so the flag is set even if the launches below fail.
            CacheFacade.putBoolean("miFloatWinPermi", true);
            try {
                context.startActivity(mIntent);
            } catch (Exception e) {
                // 失败时改为跳转到应用信息
                mIntent = new Intent();
                // The fallback opens the standard app details screen for this package.
                mIntent.setAction(
                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.setData(Uri.fromParts("package",
                        context.getPackageName(), null));
                context.startActivity(mIntent);
            }
        }
    }

    /**
     * Matches either substring. showDialog uses it to pick the API level for the overlay check,
     * and show() repeats the same test inline.
     */
    public boolean isVivoDevice() {
        return manufacturer.contains("vivo") || manufacturer.contains("bbk");
    }

    // 运行步骤提醒
    private Runnable step1Reminder = new Runnable() {
        private int remaining = 5;

        @Override
        public void run() {
            if ( remaining-- > 0) {
                Toast.makeText(context, "配置步骤：" + step1Hint, Toast.LENGTH_LONG).show();
                handler.postDelayed(step1Reminder, 3000);
            } else {
                remaining = 5;
            }
        }
    };

    // 开启步骤提醒
    private Runnable step2Reminder = new Runnable() {
        private int remaining = 5;

        @Override
        public void run() {
            if ( remaining-- > 0) {
                Toast.makeText(context, "配置步骤：" + step2Hint, Toast.LENGTH_LONG).show();
                handler.postDelayed(step2Reminder, 3000);
            } else {
                remaining = 5;
            }
        }
    };

    /**
     * handler drives the toast reminders and ctx serves every lookup and launch, so both must be
     * set here before isActivityAvailable runs or any intent is built.
     */
    public void show(Handler handler, Context ctx, boolean forceShowSteps) {

        // A dialog already on screen is left alone, and this call changes none of the stored
        // state.
        if(dialog != null && dialog.isShowing())// 已经显示则不再提醒。
            return;

        this.forceShowSteps = forceShowSteps;

        this.context = ctx;
        this.handler = handler;

        // Only one manufacturer branch runs. In most branches each step takes the first installed
        // settings activity it finds and only then calls updateStepVisibility; the exceptions are
        // noted below.
        if (manufacturer.contains("vivo") || manufacturer.contains("bbk")) {
            // 1、待机耗电管理
            if(isActivityAvailable("com.vivo.abe",
                    "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity")) {
                this.step1Hint = "【后台高耗电】-允许护眼宝";
                pkgIntent = new Intent().setClassName("com.vivo.abe",
                        "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
                updateStepVisibility(1);
            }


            // 2、显示悬浮窗权限
            if (isActivityAvailable("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager")) {
                this.step2Hint = "【软件管理】-【悬浮窗管理】-允许护眼宝";
                // The probe looks for the floating-window manager, but the intent opens that
                // package's main screen, and the hint text leads the user from there.
                floatIntent = new Intent().setClassName("com.iqoo.secure",
                        "com.iqoo.secure.MainActivity");
                updateStepVisibility(2);
            } else if (isActivityAvailable("com.android.settings",
                    "com.vivo.settings.VivoSubSettings")) {
                this.step2Hint = "更多设置-【权限管理】-【悬浮窗】-允许护眼宝";
                floatIntent = new Intent().setClassName("com.android.settings",
                        "com.android.settings.Settings");
                updateStepVisibility(2);
            }
        }
        else if(manufacturer.contains("oppo")) {
            //1、后台运行权限
            if (isActivityAvailable("com.oppo.purebackground",
                    "com.oppo.purebackground.Purebackground_AddTrust_Activity")) {
                this.step1Hint = "【勾选】添加护眼宝 - 【确定】";
                pkgIntent = new Intent().setClassName("com.oppo.purebackground",
                        "com.oppo.purebackground.Purebackground_AddTrust_Activity");

                // Parallel one-entry lists, so index 0 of every list describes this app. Raw
                // ArrayLists go in as Serializable extras.
                ArrayList pkgNames = new ArrayList();
                pkgNames.add(context.getPackageName());
                pkgIntent.putExtra("mPkgNameList", pkgNames);
                ArrayList<String> labels = new ArrayList<String>();
                labels.add("护眼宝");
                pkgIntent.putExtra("mLabelList", labels);
                ArrayList uids = new ArrayList();
                uids.add("1000");
                pkgIntent.putExtra("mUidList", uids);
                ArrayList bgTraffic = new ArrayList();
                bgTraffic.add("0");
                pkgIntent.putExtra("mBgTfcList", bgTraffic);
                ArrayList totalTraffic = new ArrayList();
                totalTraffic.add("0");
                pkgIntent.putExtra("mToTfcList", totalTraffic);
                ArrayList inTrust = new ArrayList();
                inTrust.add("true");
                pkgIntent.putExtra("mInTrustList", inTrust);

                updateStepVisibility(1);
            } else if (isActivityAvailable("com.color.safecenter",
                    "com.color.purebackground.PureBackgroundSettingActivity")) {// 颜色OS
                this.step1Hint = "【纯净后台应用管控】-允许护眼宝";
                pkgIntent = new Intent().setClassName("com.color.safecenter",
                        "com.color.purebackground.PureBackgroundSettingActivity");
                updateStepVisibility(1);
            } else if (isActivityAvailable("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity")) {// 颜色OS，有两种可能。
                // The second activity only chooses between two hint texts; both cases launch the
                // same power consumption screen.
                if (isActivityAvailable("com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")) {
                    this.step1Hint = "【耗电保护】->找到【护眼宝】->关闭【后台冻结】";
                    pkgIntent = new Intent()
                            .setClassName("com.coloros.oppoguardelf",
                                    "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
                } else {
                    this.step1Hint = "【电池】-【其他】-找到护眼宝，【关闭】【后台冻结】";
                    pkgIntent = new Intent().setClassName("com.coloros.oppoguardelf",
                            "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
                }
                updateStepVisibility(1);
            }

            // 2、悬浮窗权限
            if (isActivityAvailable("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity")) {
                this.step2Hint = "【悬浮窗管理】-允许护眼宝";
                floatIntent = new Intent().setClassName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");

                // The same one-entry parallel lists as the step 1 intent above, here attached to
                // the floating-window list intent.
                ArrayList pkgNames = new ArrayList();
                pkgNames.add(context.getPackageName());
                floatIntent.putExtra("mPkgNameList", pkgNames);
                ArrayList<String> labels = new ArrayList<String>();
                labels.add("护眼宝");
                floatIntent.putExtra("mLabelList", labels);
                ArrayList uids = new ArrayList();
                uids.add("1000");
                floatIntent.putExtra("mUidList", uids);
                ArrayList bgTraffic = new ArrayList();
                bgTraffic.add("0");
                floatIntent.putExtra("mBgTfcList", bgTraffic);
                ArrayList totalTraffic = new ArrayList();
                totalTraffic.add("0");
                floatIntent.putExtra("mToTfcList", totalTraffic);
                ArrayList inTrust = new ArrayList();
                inTrust.add("true");
                floatIntent.putExtra("mInTrustList", inTrust);
                updateStepVisibility(2);
            } else if (isActivityAvailable("com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")) {
                // Probes one activity of this package but launches its permission top screen.
                this.step2Hint = "【悬浮窗管理】-允许护眼宝";
                floatIntent = new Intent().setClassName("com.coloros.safecenter",
                        "com.coloros.privacypermissionsentry.PermissionTopActivity");
                updateStepVisibility(2);
            }
        }
        else if(manufacturer.contains("huawei")) {// 华为s
            if(isActivityAvailable("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")) {
            	
            	// A RomUtils.getEmuiVersion() value of 5 or more selects the lock-screen cleanup
            	// hint; the launched screen is the same either way.
            	if(RomUtils.getEmuiVersion() >= 5) {
            		this.step1Hint = "关闭护眼宝对应的【锁屏清理】开关";
            	} else {
            		this.step1Hint = "【受保护应用】（或后台耗电应用）- 开启护眼宝受保护";
            	}
                pkgIntent = new Intent()
                        .setClassName(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");// 跳到受保护应用页面。

                updateStepVisibility(1);
            }


            // 华为悬浮窗权限
            this.step2Hint = "开启护眼宝【悬浮窗】权限";
            updateStepVisibility(2);
        }
        else if(manufacturer.contains("xiaomi")) {// 小米s
            this.step1Hint = "长按HOME键 - 进入后台管理 - 下拉护眼宝使其锁定";
            // Only step 2's flag is read here. step1Visibility keeps its current value, and no
            // intents are set.
            updateStepVisibility(2);
            this.step2Hint = "【权限管理】 - 开启护眼宝【显示悬浮窗】权限";
        }
        else if(manufacturer.contains("meizu")) {// MEIZU 魅族手机
            if(isActivityAvailable("com.meizu.safe", "com.meizu.safe.powerui.PowerHomeActivity")) {
                this.step1Hint = "手机管家 - 省电模式 - 待机耗电管理- 打开护眼宝权限";
                pkgIntent = new Intent().setClassName("com.meizu.safe",
                        "com.meizu.safe.powerui.PowerHomeActivity");

                updateStepVisibility(1);
            }
            else if(isActivityAvailable("com.meizu.safe", "com.meizu.safe.powerui.AppPowerManagerActivity")) {
                this.step1Hint = "手机管家 - 省电模式 - 待机耗电管理- 打开护眼宝权限";
                pkgIntent = new Intent().setClassName("com.meizu.safe",
                        "com.meizu.safe.powerui.AppPowerManagerActivity");

                updateStepVisibility(1);
            }
            else if(isActivityAvailable("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")) {
                this.step1Hint = "应用信息-【权限管理】-【后台管理】-允许";
                pkgIntent = new Intent();
                pkgIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                pkgIntent.setData(uri);

                updateStepVisibility(1);
            }

            // floatIntent opens the app details page, but updateStepVisibility(2) is not called,
            // so step2Visibility keeps its current value.
            this.step2Hint = "应用信息-【权限管理】-开启护眼宝【悬浮窗】权限";
            floatIntent = new Intent();
            floatIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");// 跳到应用信息。
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            floatIntent.setData(uri);
        }

        // When forced and neither step is pending, no dialog is shown and the guidance is recorded
        // as complete.
        if(forceShowSteps && step1Visibility == View.GONE
                && step2Visibility == View.GONE) {
            CacheFacade.putBoolean("requestStepsDone", true);
            return;
        }
        else {
            showDialog();
        }
    }

    // 判断一个Activity是否可用。
    private boolean isActivityAvailable(String pkg, String acty) {
        // Asks the package manager to resolve the explicit component. An empty result or any
        // exception yields false.
        boolean contain = false;
        try {
            Intent intent = new Intent();
            intent.setClassName(pkg, acty);
            List activities = this.context.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (activities.size() > 0) {
                contain = true;
            }
        } catch (Exception e) {
        }
        return contain;
    }

    // 如果配置了该步骤，则隐藏对应步骤的图标
    private void updateStepVisibility( int step ) {
        // Maps a step's saved done flag to its icon visibility: done hides the icon, not done
        // shows it. Step numbers other than 1 or 2 change nothing.
        if(step == 1) {
            if(CacheFacade.getBoolean("step1done", false))
                step1Visibility = View.GONE;
            else
                step1Visibility = View.VISIBLE;
        }
        else if(step == 2) {
            if(CacheFacade.getBoolean("step2done", false))
                step2Visibility = View.GONE;
            else
                step2Visibility = View.VISIBLE;
        }
    }

}

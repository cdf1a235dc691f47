/*
 * Hosts the main screen, which has a fragment area that switches between a seek-bar tab and a
 * share tab, a bottom panel with share, guide, rate, night-mode and boot rows, and a random icon
 * that loads an interstitial ad. onCreate initialises CacheFacade first, migrates stored settings,
 * starts the ad SDK, closes GuideActivity and builds the views. Each onResume binds the remote
 * filter service and registers a callback, and each onPause unregisters and unbinds. So
 * remoteService is non-null only from a connection until the next pause or disconnect. Setting
 * changes are persisted through CacheFacade and pushed to the service through RemoteCaller.
 */
package protect.eye.filterv;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.filter.support.CacheFacade;
import app.filter.support.DialogHelper;
import app.filter.support.EyeGuideDialog;
import app.filter.support.PermissionManager;
import app.filter.support.PrefsUtil;
import app.filter.support.ShareLinks;
import app.filter.support.SystemProps;

import app.update.UpdateChecker;

import app.filter.ui.fragment.MainSeekBarFragment;
import app.filter.ui.fragment.ShareFragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import protect.eye.filterv.net.FilterSupportChecker;
import protect.eye.filterv.service.FilterState;
import protect.eye.filterv.service.RemoteCaller;
import protect.eye.filterv.service.RemoteService;
import protect.eye.filterv.service.RemoteServiceCallback;

public class ConfigActivity extends FragmentActivity implements View.OnClickListener {
	public static String startedKey="started2";
    public static String gdtAppId="YOUR_GDT_APP_ID";
    public static String interstitialPosId="YOUR_INTERSTITIAL_POS_ID";
    public static String bannerPosId="YOUR_BANNER_POS_ID";
    // the ring's thumb and size, kept by protect.eye.ui.views.CircularSeekBar across its instances
    public static float thumbX, thumbY;
    public static boolean restoreThumbPosition;
    public static int seekBarWidth, seekBarHeight;

    /**
     * Handles both switches. It fires after the user has already flipped a switch, so each branch
     * sets the switch itself through setCheckedSilently and does not re-enter this listener.
     */
    class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.boot_switch_btn:
                    // bootAuto still holds the old value here, so !bootAuto is the new state:
                    // false before the tap gives a checked switch, then bootAuto becomes true and
                    // is persisted.
                    setCheckedSilently(bootSwitch,!bootAuto);
                    bootAuto = !bootAuto;
                    CacheFacade.putBoolean("bootAuto", bootAuto);
                    break;

                case R.id.night_switch_btn:
                    // Until sleep has been confirmed once, the switch is put back off and a notice
                    // is shown. Only confirming turns sleep on and records the notice as shown, so
                    // cancelling brings it back on the next tap. Turning sleep off never shows it.
                    if(!CacheFacade.getBoolean("isHelpSleeping",false) && !CacheFacade.getBoolean("hasShownProtectNightDialog",false)) {
                        setCheckedSilently(sleepSwitch, false);
                        DialogHelper.showNoticeDialog(ConfigActivity.this,getString(R.string.protect_eye_now),getString(R.string.protect_eye_now_msg),getString(R.string.sleep),
                                new DialogHelper.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        toggleHelpSleep();
                                        CacheFacade.putBoolean("hasShownProtectNightDialog",true);
                                    }
                                });
                    } else{
                        toggleHelpSleep();
                    }
                    break;
            }
        }
    }

    /**
     * AIDL proxy to the filter service; it is null while unbound, so every use checks for null.
     */
    private RemoteService remoteService = null;
    /**
     * Tells togglePanel which way to flip; only showPanel and hidePanel change it.
     */
    private boolean panelVisible = false;
    private boolean bootAuto=true;
    /**
     * When true at onResume, the activity broadcasts clean mode on, persists tempCleanMode and
     * finishes instead of binding.
     */
    private boolean cleanModeRequested =false;
    /**
     * When true at onResume, the activity finishes and clears the flag without binding.
     */
    private boolean finishRequested =false;
    /**
     * 0 is the seek-bar tab and 1 the share tab; onBackPressed reads it.
     */
    private int currentTab = 0;
    private Animation shakeAnimation;

    private UnifiedInterstitialAD interstitialAd;
    /**
     * Twenty drawables; one is picked at random for the top-left button.
     */
    private int[] iconResIds=new int[] {
            R.drawable.icon,
            R.drawable.ictimer_good,
            R.drawable.ictimer_soft,
            R.drawable.ictimer_low,
            R.drawable.icsun,
            R.drawable.icheadphone,
            R.drawable.icstudy,
            R.drawable.icwalking,
            R.drawable.icspirit,
            R.drawable.ago1,
            R.drawable.ago2,
            R.drawable.ago3,
            R.drawable.ago4,
            R.drawable.ago5,
            R.drawable.ago6,
            R.drawable.ago7,
            R.drawable.ago8,
            R.drawable.ago9,
            R.drawable.ago10,
            R.drawable.ago12
    };
    /**
     * Static, so the pick is made once per process and the same icon returns when the activity is
     * recreated; -1 means nothing has been picked yet.
     */
    private static int randomIconIndex=-1;
    private ImageView homeIcon,shareIcon;
    private TextView titleText;
    private LinearLayout bottomLayout,rateLayout,adLayout,shareLayout,nightButton,bootLayout;
    private RelativeLayout touchBlockLayout,bottomPanel;
    private SwitchButton bootSwitch;
    public SwitchButton sleepSwitch;
    private View crashTipsView;
    private Handler handler;
    private ImageButton randomIconButton;
    private ProgressDialog progressDialog;

    private FragmentManager fragmentManager;
    private MainSeekBarFragment mainSeekBarFragment;
    private ShareFragment shareFragment;


    /**
     * Flips the persisted isHelpSleeping flag and mirrors it on the switch. It then hands the service
     * the sleep mode as its dark mode and tells the fragment whether the overlay shows.
     */
    private void toggleHelpSleep() {
        if (!CacheFacade.getBoolean("isHelpSleeping",false)){
            setCheckedSilently(sleepSwitch, true);
            CacheFacade.putBoolean("isHelpSleeping",true);
        }else{
            setCheckedSilently(sleepSwitch, false);
            CacheFacade.putBoolean("isHelpSleeping",false);
        }
        setMainFragmentFlag(FilterState.isFloatWindowShowing());
        RemoteCaller.applyEnabled(remoteService,FilterState.isSleepMode());
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the ad callbacks dismiss this same
     * instance.
     */
    private void showLoadingDialog(){// loading动画
        if(progressDialog==null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("主子，你来啦...");
        }
        progressDialog.show();

    }
    private void migrateOldPreferences() {
        SharedPreferences sharedPreferences=this.getSharedPreferences("user_info",0);
        // Copies only when no currentWeek value is stored (it reads -1), the old user_info store
        // holds data and filtercount is absent.
        if(CacheFacade.getInt("currentWeek",-1)<0&& !sharedPreferences.getAll().isEmpty()&& !CacheFacade.hasItem("filtercount")){
            Map<String, ?> m=sharedPreferences.getAll();
            // Keys already in CacheFacade are kept, so across the four stores the first one
            // holding a key wins. Values are stored as String.valueOf text, so an int 5 becomes
            // "5".
            for(String k:m.keySet()){
                if (!CacheFacade.hasItem(k)) {
                    CacheFacade.putString(k,String.valueOf(m.get(k)));
                }
            }

            // The other three legacy stores are read through PrefsUtil and merged with the same
            // no-overwrite rule.
            m = PrefsUtil.getAll(this,"child_remind_act_sp");
            for(String k:m.keySet()){
                if (!CacheFacade.hasItem(k)) {
                    CacheFacade.putString(k,String.valueOf(m.get(k)));
                }
            }
            m =  PrefsUtil.getAll(this,"default_sp");
            for(String k:m.keySet()){
                if (!CacheFacade.hasItem(k)) {
                    CacheFacade.putString(k,String.valueOf(m.get(k)));
                }
            }
            m =  PrefsUtil.getAll(this,"log");
            for(String k:m.keySet()){
                if (!CacheFacade.hasItem(k)) {
                    CacheFacade.putString(k,String.valueOf(m.get(k)));
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // From the share tab, back returns to the seek-bar tab and swaps the title icons instead
        // of leaving the activity.
        if (currentTab == 1) {
            switchTab(0);
            homeIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.INVISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The crash tip's confirm button hides the tip and the first-launch message and remembers that
     * choice. Tapping the tip opens the eye guide, and every other view is passed on to the
     * seek-bar fragment.
     */
    public void doClick(View v) {
        if (v.getId() == R.id.crash_tips_confirm) {// close crash tips
            crashTipsView.setVisibility(View.GONE);
            CacheFacade.putBoolean("hideCrashTips", true);
            findViewById(R.id.first_launch_msg).setVisibility(View.GONE);
        }else if (v.getId() == R.id.crash_tips) {// eye guide
            EyeGuideDialog.getInstance().show(handler,ConfigActivity.this,false);
        }
        else if (v != null) {
            mainSeekBarFragment.doClick(v);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_icon_home:
                switchTab(0);
                homeIcon.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.bottom_widget_home:
                togglePanel();
                break;
            case R.id.title_bar_bottom:
                hidePanel();
                break;
            // Same flip as the boot switch listener, but driven by a tap on the row; the silent
            // set stops the listener from flipping the value a second time.
            case R.id.boot_layout:
                setCheckedSilently(bootSwitch, !bootAuto);
                bootAuto = !bootAuto;
                CacheFacade.putBoolean("bootAuto", bootAuto);
                break;
            // Mirrors the night branch of the switch listener, but leaves the switch untouched
            // while the notice shows, because a tap on the row has not changed it.
            case R.id.night_mode:
                if(!CacheFacade.getBoolean("isHelpSleeping",false) && !CacheFacade.getBoolean("hasShownProtectNightDialog",false)) {
                    DialogHelper.showNoticeDialog(ConfigActivity.this,getString(R.string.protect_eye_now),getString(R.string.protect_eye_now_msg),getString(R.string.sleep),
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    toggleHelpSleep();
                                    CacheFacade.putBoolean("hasShownProtectNightDialog",true);
                                }
                            });
                } else{
                    toggleHelpSleep();
                }
                break;
            // Closes the panel before moving to the share tab.
            case R.id.share_layout:
                hidePanel();
                switchTab(1);
                homeIcon.setVisibility(View.INVISIBLE);
                shareIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.ad_layout:
                EyeGuideDialog.getInstance().show(handler, ConfigActivity.this,false);
                break;
            case R.id.rate_layout:
                DialogHelper.showRateDialog(ConfigActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created first because the eye guide dialog is given this handler.
        handler=new Handler();
        // CacheFacade must be initialised before migrateConvertData and before every later read or
        // write.
        CacheFacade.init(getApplicationContext());
        migrateConvertData(this);
        setShareTexts();


        // A failed ad SDK start is only logged; nothing waits for the result.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:",e.toString());
            }

            @Override
            public void onStartSuccess() {
            }
        });

        // Closes the guide screen if it is still open, so back from here does not return to it.
        if(GuideActivity.currentInstance!=null){
            GuideActivity.currentInstance.finish();
        }
        // The no-title feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainnewd2);

        // initViews looks up views in the layout set just above.
        initViews();
        // Clean mode is cleared on every creation; only the cleanModeRequested branch of onResume
        // sets it to true.
        CacheFacade.putBoolean("tempCleanMode", false);

        // MyApp.appReady is static, so the service start carrying Hand2Service runs once per
        // process rather than on each recreation.
        if(!MyApp.appReady) {
            MyApp.appReady=true;
            Intent remoteIntent = new Intent("protect.eye.filterv.REMOTE_SERVICE");
            remoteIntent.putExtra("Hand2Service",true);
            remoteIntent.setPackage(getPackageName());
            startService(remoteIntent);
        }
        // The update check runs only when FilterSupportChecker allows it, and any exception from
        // it is dropped so startup continues.
        if(FilterSupportChecker.shouldCheckUpdate(this)) {
            try {
                UpdateChecker updateChecker = new UpdateChecker(this, true);
                updateChecker.checkUpdate();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The ad object exists only after the random icon was tapped; destroy releases it along
        // with the activity.
        if(interstitialAd!=null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens or closes the bottom panel and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            togglePanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The callback is unregistered before unbinding so the service stops calling into this
        // activity; a failed call is only logged.
        if (remoteService != null) {
            try {
                remoteService.unregisterCallback(serviceCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // unbindService throws when the connection is not registered, for example if no bind
        // happened, so the call is wrapped.
        try{
            unbindService(serviceConnection);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Clearing the proxy makes the next onResume bind again.
        remoteService = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the PermissionManager singleton after the default handling.
        PermissionManager.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // While the new-message badge is visible, the icon button shakes on every resume;
        // clearAnimation restarts the shake from its start.
        if(findViewById(R.id.new_message_tips).getVisibility()== View.VISIBLE) {
            randomIconButton.clearAnimation();
            randomIconButton.startAnimation(shakeAnimation);
        }
        // Both early branches still call super.onResume and skip binding, since the activity is
        // finishing.
        if(cleanModeRequested) {
            sendBroadcast(new Intent("change.cleanmode.filterv").putExtra("flag", true));
            CacheFacade.putBoolean("tempCleanMode", true);
            this.finish();
            cleanModeRequested =false;
            super.onResume();
            return;
        }
        if(finishRequested){
            finish();
            finishRequested =false;
            super.onResume();
            return;
        }

        // No binder yet (onPause drops it with the binding): bind first, and register the
        // callback in onServiceConnected. Otherwise re-register the callback.
        if (remoteService==null) {
            Intent intent = new Intent("protect.eye.filterv.REMOTE_SERVICE");
            intent.setPackage(getPackageName());
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            // Every fresh bind also broadcasts clean mode as off.
            this.sendBroadcast(new Intent("change.cleanmode.filterv").putExtra("flag", false));
        }else {
            if (remoteService != null) {
                try {
                    remoteService.registerCallback(serviceCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onResume();

        // #00000000 has alpha 0, so the status bar becomes fully transparent.
        SystemProps.setStatusBarColor(this, Color.parseColor("#00000000"));
        // Resyncs the fragment with the overlay state, which may have changed while the activity
        // was paused.
        setMainFragmentFlag(FilterState.isFloatWindowShowing());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press that no view consumed acts as back and plays the exit animation; touches on the
        // touch-block layer never reach here because that layer consumes them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.onBackPressed();
            this.overridePendingTransition(R.anim.push_left_in,R.anim.push_down_out);//activity切换动画
            return true;
        }
        return super.onTouchEvent(event);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void hidePanel() {
        // The row, its backdrop and panelVisible change together so that togglePanel stays
        // consistent.
        bottomLayout.setVisibility(View.INVISIBLE);

        panelVisible = false;

        bottomPanel.setVisibility(View.INVISIBLE);
    }

    private void switchTab(int tab) {
        // Both fragments are hidden first, so only the chosen tab is visible after the commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        // For a value other than 0 or 1, both fragments stay hidden and nothing is added.
        currentTab = tab;
        switch (tab) {
            case 0:
                titleText.setVisibility(View.INVISIBLE);
                // The lookup by tag reuses a fragment that the FragmentManager restored after
                // recreation instead of adding a second copy.
                mainSeekBarFragment = (MainSeekBarFragment) fragmentManager
                        .findFragmentByTag("frag_tag_mainseekbar");
                if (mainSeekBarFragment != null) {
                    ft.show(mainSeekBarFragment);
                } else {
                    mainSeekBarFragment = new MainSeekBarFragment();
                    ft.add(R.id.fragment_layout, mainSeekBarFragment, "frag_tag_mainseekbar");
                }
                findViewById(R.id.left_top_fixed_layout).setVisibility(View.VISIBLE);
                break;

            case 1:
                titleText.setVisibility(View.VISIBLE);
                shareFragment = (ShareFragment) fragmentManager
                        .findFragmentByTag("frag_tag_share");
                if (shareFragment != null) {
                    ft.show(shareFragment);
                } else {
                    shareFragment = new ShareFragment();
                    ft.add(R.id.fragment_layout, shareFragment, "frag_tag_share");
                }
                findViewById(R.id.left_top_fixed_layout).setVisibility(View.INVISIBLE);
                break;
        }
        ft.commit();
    }


    /**
     * Rewrites the stored color index into the newest numbering, choosing the path by lastVersion.
     * From 2.0 up to below 2.4 only mapColorValue applies; below 2.0, or with no lastVersion
     * stored (it reads 0), convertLegacyColor runs first. For example, lastVersion 1.5 with color
     * 6 gives 5 and then 2, and lastVersion 2.2 with color 1 gives 3. At 2.4 or later the value is
     * written back unchanged.
     */
    private void convertColorSetting() {
        int lastColor = CacheFacade.getInt("color", 0);
        if(CacheFacade.getFloat("convertDataVer",0f)<2.4f) {
            if (CacheFacade.getFloat("lastVersion", 0f) < 2.4f && CacheFacade.getFloat("lastVersion", 0f)>=2.0f)
                lastColor = mapColorValue(lastColor);
            else if(CacheFacade.getFloat("lastVersion", 0f)<2.0f)
                lastColor = mapColorValue(convertLegacyColor(lastColor));
        }
        CacheFacade.putInt("color", lastColor);
    }

    private void initRandomIcon() {
        // Picks an index from 0 to 19 once per process.
        if(randomIconIndex==-1) {
            randomIconIndex = new Random().nextInt(iconResIds.length);
        }
        randomIconButton =((ImageButton)findViewById(R.id.left_top_random_button));
        // The button and its badge are shown only when MyApp.adLoaded is set; otherwise they keep
        // their visibility from the layout.
        if(MyApp.adLoaded) {
            randomIconButton.setVisibility(View.VISIBLE);
            findViewById(R.id.new_message_tips).setVisibility(View.VISIBLE);
        }
        randomIconButton.setImageResource(iconResIds[randomIconIndex]);
        randomIconButton.setOnClickListener(new View.OnClickListener() {
            // A tap hides the badge and starts an ad load together with the loading dialog.
            public void onClick(View v) {
                findViewById(R.id.new_message_tips).setVisibility(View.GONE);
                loadInterstitialAd();
            }
        });
    }

    private void setShareTexts() {
        // Fills the static share texts on ShareLinks; onCreate calls this before any view exists.
        ShareLinks.wxAppId="";
        ShareLinks.traditionalShareText="【分享】護眼寶過濾版，也用更舒適 https://play.google.com/store/apps/details?id=protect.eye.filterv";
        ShareLinks.chineseShareText = "【分享】深夜手机党不可忽视的眼部健康问题  http://www.wandoujia.com/apps/protect.eye.filterv";
        ShareLinks.englishShareText = "EyePro-Filter https://play.google.com/store/apps/details?id=protect.eye.filterv";
    }
    private void initViews() {
        // Rotates the button about its centre. CycleInterpolator(3) makes it swing to ±20 degrees
        // three times in each 1000 ms run, and the repeat count of 2 gives three runs in all.
        shakeAnimation = new RotateAnimation(0,20,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setDuration(1000);
        titleText = (TextView) findViewById(R.id.title_bar_text);

        bottomPanel = (RelativeLayout) findViewById(R.id.title_bar_bottom);
        bottomPanel.setOnClickListener(this);

        touchBlockLayout = (RelativeLayout) findViewById(R.id.touch_block);
        // Returning true consumes every touch on this layer, so neither the views beneath nor the
        // activity's onTouchEvent receive it.
        touchBlockLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_widget_layout);
        homeIcon=(ImageView) findViewById(R.id.bottom_widget_home);
        homeIcon.setOnClickListener(this);
        shareIcon=(ImageView) findViewById(R.id.title_icon_home);
        shareIcon.setOnClickListener(this);

        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);

        adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adLayout.setOnClickListener(this);

        rateLayout=(LinearLayout) findViewById(R.id.rate_layout);
        rateLayout.setOnClickListener(this);

        initRandomIcon();

        nightButton = (LinearLayout) findViewById(R.id.night_mode);
        nightButton.setOnClickListener(this);
        sleepSwitch=(SwitchButton) findViewById(R.id.night_switch_btn);
        sleepSwitch.setOnCheckedChangeListener(new SwitchChangeListener());
        // Restoring the stored state silently keeps the toggle logic from running during setup.
        setCheckedSilently(sleepSwitch,CacheFacade.getBoolean("isHelpSleeping",false));

        bootLayout = (LinearLayout) findViewById(R.id.boot_layout);
        bootLayout.setOnClickListener(this);
        bootSwitch = (SwitchButton) findViewById(R.id.boot_switch_btn);
        // Read from CacheFacade, falling back to false when nothing is stored.
        bootAuto = CacheFacade.getBoolean("bootAuto", false);
        bootSwitch.setOnCheckedChangeListener(new SwitchChangeListener());
        setCheckedSilently(bootSwitch,bootAuto);
        fragmentManager = getSupportFragmentManager();
        // Opening the seek-bar tab creates mainSeekBarFragment, which onResume and the service
        // callbacks use.
        switchTab(0);

        crashTipsView = findViewById(R.id.crash_tips);
        // Once the tip is confirmed in doClick, it stays hidden on later launches.
        if (CacheFacade.getBoolean("hideCrashTips", false)) {
            crashTipsView.setVisibility(View.GONE);
        }

    }
    /**
     * The ad object is created once and reused. Every call reloads it and shows the loading
     * dialog. The render-success, render-fail and no-ad callbacks dismiss that dialog.
     */
    private void loadInterstitialAd(){
        // Built only on the first tap; later taps reuse the same ad object and listener.
        if(interstitialAd==null){
            interstitialAd= new UnifiedInterstitialAD(this, interstitialPosId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    // The loading dialog is dismissed in each end state of the load, and failures
                    // while dismissing are ignored.
                    try {
                        progressDialog.dismiss();
                    } catch(Exception e){}
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onRenderSuccess() {
                    // After the ad renders, the dialog closes, a toast appears and the ad is
                    // displayed.
                    try {
                        progressDialog.dismiss();
                        Toast.makeText(ConfigActivity.this, "开发不易，看完小视频能帮助野生程序猿吃上口粮", Toast.LENGTH_LONG).show();
                    }catch(Exception e){}
                    interstitialAd.show();
                }

                @Override
                public void onRenderFail() {
                    try {
                        progressDialog.dismiss();
                    } catch(Exception e){}
                }
            });
            // Tags the request with "interstitial" under custom_key, as built by buildAdParams.
            interstitialAd.setLoadAdParams(buildAdParams("interstitial"));
            VideoOption.Builder builder = new VideoOption.Builder();
            VideoOption option = builder.build();
            // The video plays muted inside the ad and with sound on its detail page.
            option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(false).build();

            interstitialAd.setVideoOption(option);
        }
        // Every call triggers a fresh load and then shows the loading dialog.
        interstitialAd.loadAD();
        showLoadingDialog();

    }

    /**
     * Each fragment is null until its tab is first opened, hence the checks.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mainSeekBarFragment != null) {
            ft.hide(mainSeekBarFragment);
        }

        if (shareFragment != null) {
            ft.hide(shareFragment);
        }
    }

    /**
     * Returns null while unbound, for example from onPause until the next connection.
     */
    public RemoteService getRemoteService(){
        return remoteService;
    }

    /**
     * Does nothing until the seek-bar fragment exists.
     */
    private void setMainFragmentFlag(boolean flag) {
        if(mainSeekBarFragment!=null)
            mainSeekBarFragment.setFilterOn(flag);
    }
    /**
     * The migration runs only while the stored convertDataVer is below 2.4; a missing value reads
     * 0. Importing the old preferences and moving 100FilterCount happen only when lastVersion is
     * below 2.3. The color conversion runs whenever this branch runs, and then the app version is
     * stored as convertDataVer.
     */
    private void migrateConvertData(Context ctx){
            if(CacheFacade.getFloat("convertDataVer",0f)<2.4f) {
                if (CacheFacade.getFloat("lastVersion", 0f) < 2.3) {
                    migrateOldPreferences();
                    // A count above 0 moves to filtercount and the old key is removed, so
                    // 100FilterCount 7 becomes filtercount 7.
                    if(CacheFacade.getInt("100FilterCount", -1)>0) {
                        CacheFacade.putInt("filtercount", CacheFacade.getInt("100FilterCount", -1));
                        CacheFacade.removeItem("100FilterCount");
                    }
                    CacheFacade.putBoolean("canNotifyShare",false);
                }
                convertColorSetting();
                CacheFacade.putFloat("convertDataVer", SystemProps.getAppVersion(ctx));
            }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showPanel() {
        bottomLayout.setVisibility(View.VISIBLE);

        panelVisible = true;

        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Applies only while isfirst is true, which is its default: 2, 3 and 4 stay as they are, 5
     * becomes 4, 6 becomes 5, 7 becomes 0, 8 becomes 1 and any other value -1. With isfirst false
     * the value is returned unchanged.
     */
    private int convertLegacyColor(int lastColor){
        try {

            if(CacheFacade.getBoolean("isfirst", true)){
                switch (lastColor){
                    case 2:
                    case 3:
                    case 4:
                        return lastColor;
                    case 5:
                        return 4;
                    case 6:
                        return 5;
                    case 7:
                        return 0;
                    case 8:
                        return 1;
                    default:
                        return -1;
                }
            }
        }catch(Exception e){}
        return lastColor;

    }

    /**
     * Maps 4 to 4, 1 to 3, 2 to 1 and 5 to 2; every other value, such as 0 or 3, becomes -1.
     */
    private int mapColorValue(int lastColor){
        switch (lastColor){
            case 4:
                return 4;
            case 1:
                return 3;
            case 2:
                return 1;
            case 5:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Changes a switch without running onCheckedChanged: the listener is removed, the state is
     * set, and a fresh SwitchChangeListener is attached. A null button is ignored.
     */
    private void setCheckedSilently(CompoundButton button,boolean newStatus){
        if(button!=null) {
            button.setOnCheckedChangeListener(null);
            button.setChecked(newStatus);
            button.setOnCheckedChangeListener(new SwitchChangeListener());
        }
    }

    private void togglePanel() {
        if (panelVisible) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    /**
     * Puts the channel id in the dev extras as the single custom_key entry.
     */
    LoadAdParams buildAdParams(String chId){
        Map<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", chId);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(devExtra);
        return params;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the binder into the AIDL proxy, and the callback is registered as
            // soon as the proxy exists.
            remoteService = RemoteService.Stub.asInterface(service);
            try {
                if (remoteService!=null) {
                    remoteService.registerCallback(serviceCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the connection to the service is lost; clearing the proxy makes later uses
            // skip the service.
            remoteService = null;
        }
    };

    /**
     * Receives calls from the service. onUpdate reloads the seek-bar fragment and setEnabled
     * passes on whether the filter is active; both do nothing before that fragment exists.
     */
    private RemoteServiceCallback serviceCallback = new RemoteServiceCallback.Stub() {

        @Override
        public void onUpdate() {
            if (mainSeekBarFragment != null)
                mainSeekBarFragment.refresh();
        }

        @Override
        public void setEnabled(boolean isActive){
            setMainFragmentFlag(isActive);
        }
    };
}

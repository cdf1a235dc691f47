/*
 * Keeps a full-screen tinted overlay (FilterState.floatWindow) at a filter level from 0 to 100 and
 * keeps a custom RemoteViews foreground notification in step with it. Control arrives three ways.
 * Broadcasts are registered in onCreate and dispatched by handleIntent on the main thread. AIDL
 * binder calls run on binder threads and are forwarded to uiHandler on the main looper. A Timer
 * runs FilterTickTask every refreshPeriod and periodically asks FilterEngine for an automatic
 * level. Every level change ends in setFilterLevel, which recolors the overlay (at once or
 * animated) and persists the level under "filtercount" in CacheFacade. Static fields such as
 * sHandler, colorAnimator, currentColor, cleanMode, flashOn and lastLevel are shared between the
 * timer thread, the main thread and later service instances.
 */
package protect.eye.filterv.service;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.filter.core.FilterEngine;
import app.filter.core.FilterResult;
import app.update.ApkDownloader;
import app.filter.support.Analytics;
import app.filter.support.CacheFacade;
import app.filter.support.SystemProps;
import protect.eye.filterv.ConfigActivity;
import protect.eye.filterv.R;
import protect.eye.filterv.net.FilterSupportChecker;
import protect.eye.filterv.storage.ConfigManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 前台服务：管理屏幕滤镜遮罩和常驻通知。
 */
public class FloatWindowService extends Service {

    private final String TAG = FloatWindowService.class.getSimpleName();

    /**
     * Passed to ApkDownloader.createChannel and used as the builder's channel on API 26+ in
     * refreshNotification; both are mutable statics, so changing them affects later rebuilds.
     */
    public static String CHANNEL_ID = "hybsim";
    public static String CHANNEL_NAME = "稳定后台";

    /**
     * Color scheme value that FilterState.computeFilterColor combines with the level; restored
     * from the "color" cache key in onCreate and replaced by the binder's setMode.
     */
    private int color = 0;
    /**
     * Task of the current timer, replaced whenever a new Timer is created; handleIntent writes its
     * pendingTicks when the notification is shown again.
     */
    private FilterTickTask refreshTask;
    /**
     * Last known filter level, kept equal to the "filtercount" cache entry by saveFilterCount and
     * loadFilterCount; 45 is the usual default when nothing is stored.
     */
    private int filterCount;

    /**
     * Guide overlay attached for three seconds by the "guide.background.auth.filterv" broadcast;
     * it is non-null only while attached, which stops a second broadcast from stacking another
     * view.
     */
    View guideView;
    /**
     * The running color animation, static so it can be cancelled before any new level is applied;
     * otherwise two animations would keep writing colors to the same overlay.
     */
    private static ObjectAnimator colorAnimator;
    /**
     * ARGB color the overlay shows; during an animation the update listener keeps it equal to the
     * frame on screen. Zero means unknown, and setFilterLevel then starts from the cached
     * "gradual_color".
     */
    public static int currentColor;
    /**
     * Passed to computeFilterColor; refreshed by startTimer and by the binder's setEnabled.
     */
    private boolean darkMode = FilterState.isSleepMode();

    /**
     * Mirrors the "isAuto" cache key through loadAutoMode; when true, loadFilterCount and
     * autoAdjustFilter take the level from FilterEngine instead of the cache.
     */
    private boolean autoMode = false;
    private WindowManager.LayoutParams layoutParams;
    private BroadcastReceiver screenReceiver;
    /**
     * Static main-looper handler created once by initUiHandler and nulled in onDestroy. It handles
     * message codes 2 (daily analytics), 4 (apply currentColor), 5 (re-apply the cached level with
     * animation), 6 (color for the level in arg1) and 7 (guide window).
     */
    private static Handler sHandler;
    /**
     * Read once in onCreate; if it or the "tempCleanMode" cache key is set, the service starts in
     * clean mode with no overlay and no foreground notification.
     */
    public static boolean tempCleanMode;

    public static void start(Context context) {
        // setPackage makes the action-only intent explicit; without it, starting a service
        // from an implicit intent is rejected on newer Android versions.
        context.startService(new Intent("protect.eye.filterv.REMOTE_SERVICE").setPackage(context.getPackageName()));
    }

    /**
     * Creates sHandler only when it is null. The anonymous handler captures this instance, so it
     * keeps serving this service until onDestroy clears the static.
     */
    private void initUiHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // cleanMode picks which daily-activity event name is logged.
                        case 2:
                            try {
                                if (cleanMode) {
                                    Analytics.logEvent(FloatWindowService.this, "active_today_cleanMode");
                                } else {
                                    Analytics.logEvent(FloatWindowService.this, "active_today");
                                }
                                // FilterTickTask keeps posting message 2 while pendingUpdate is
                                // true, so clearing it here ends the repeats once the event is
                                // logged.
                                pendingUpdate = false;
                            } catch (Exception ignored) {
                            }
                            break;
                        // autoAdjustFilter computes currentColor on the timer thread; the view is
                        // only touched here, on the main looper.
                        case 4:
                            if (FilterState.floatWindow != null) {
                                FilterState.floatWindow.setBackgroundColor(currentColor);
                            }
                            break;
                        // Re-reads the level from the cache rather than from filterCount, then
                        // animates it so a darkMode change shows up in the recomputed color.
                        case 5:
                            int countCopy = CacheFacade.getInt("filtercount", 45);
                            setFilterLevelAnimated(countCopy);
                            break;
                        // Recolors for arg1 directly: no animation, and the level is not saved or
                        // copied to lastLevel.
                        case 6:
                            if (null != FilterState.floatWindow) {
                                FilterState.floatWindow.setBackgroundColor(FilterState.computeFilterColor(msg.arg1, color, darkMode));
                            }
                            break;
                        // Shows two long toasts, then the guide window with the drawable passed in
                        // arg1.
                        case 7:
                            Toast.makeText(FloatWindowService.this, "护眼君" + getString(R.string.guide_title), Toast.LENGTH_LONG).show();
                            WeixinGuideWindowView alert = WeixinGuideWindowView.getInstance(FloatWindowService.this);
                            Toast.makeText(FloatWindowService.this, R.string.tip_close_by_back, Toast.LENGTH_LONG).show();
                            alert.setBoxImage(msg.arg1);
                            alert.show();
                            break;
                    }
                }
            };
        }
    }

    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    /**
     * Set true on OFFHOOK and false on IDLE by CallStateListener; while true, screen on/off
     * broadcasts do not call startTimer or stopTimer.
     */
    private boolean inCall = false;

    /**
     * Set in onCreate from Build.MANUFACTURER; when true, applyNotificationFlags overwrites the
     * notification flags.
     */
    private boolean isOppo = false;
    /**
     * Starts at -1, which matches no Configuration orientation value, so the first configuration
     * change always refreshes the overlay layout.
     */
    private int orientation = -1;
    /**
     * Cleared when the trigger broadcast turns the filter on.
     */
    private static boolean tempOff;

    /**
     * Clients registered through the binder; uiHandler broadcasts to them for messages 5 and 6,
     * and onDestroy kills the list.
     */
    final RemoteCallbackList<RemoteServiceCallback> callbacks;

    /**
     * The binder and uiHandler are built here rather than in onCreate, so both exist before any
     * bind request or broadcast can reach the service.
     */
    public FloatWindowService() {
        // created but never posted
        new Runnable() {
            @Override
            public void run() {
                if (tempOff && !FilterState.isFloatWindowShowing()) {
                    final Intent toggle = new Intent("triggle.protect.filterv").putExtra("isFromSrv", true);
                    toggle.putExtra("temp", true);
                    sendBroadcast(toggle);
                    tempOff = false;
                }
            }
        };
        callbacks = new RemoteCallbackList<RemoteServiceCallback>();
        // Stub methods run on binder threads, so each one only stores values and posts a message;
        // the views are changed later on the main looper.
        binder = new RemoteService.Stub() {
            // Null callbacks are ignored, both here and in unregisterCallback.
            public void registerCallback(RemoteServiceCallback cb) {
                if (cb != null)
                    callbacks.register(cb);
            }

            public void unregisterCallback(RemoteServiceCallback cb) {
                if (cb != null)
                    callbacks.unregister(cb);
            }

            // Persists the new color scheme, then posts message 2 with the current filterCount and
            // arg2 = 1. uiHandler then re-applies the same level, animated, in the new color.
            public void setMode(int temp) {
                color = temp;
                CacheFacade.putInt("color", temp);

                Message msg = uiHandler.obtainMessage();
                msg.what = 2;
                msg.arg1 = filterCount;
                msg.arg2 = 1;
                msg.sendToTarget();
            }

            @Override
            public void setEnabled(boolean darkMode) {
                // The parameter sets darkMode, not enabled; message 5 on sHandler then re-applies
                // the cached level so the color is recomputed.
                FloatWindowService.this.darkMode = darkMode;
                sHandler.sendEmptyMessage(5);
            }

            // removeMessages(2) drops level updates still queued, so only the latest one is
            // applied. For example, calls with 30 and then 60 before the queue runs end with only
            // 60 on screen.
            public void setModeEnabled(int count, boolean animate) {
                filterCount = count;
                uiHandler.removeMessages(2);
                Message msg = uiHandler.obtainMessage();
                msg.what = 2;
                msg.arg1 = count;
                msg.arg2 = animate ? 1 : 0;
                msg.sendToTarget();
            }

        };

        // Instance handler for binder-originated work: 2 applies arg1 as the level (animated when
        // arg2 is 1), 5 sends enabled to every client, 6 calls onUpdate on every client.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        setFilterLevel(msg.arg1, msg.arg2 == 1);
                        break;
                    case 5:
                        // beginBroadcast must be paired with finishBroadcast; a RemoteException
                        // from a dead client is logged and the loop goes on to the next one.
                        final int m = callbacks.beginBroadcast();
                        for (int i = 0; i < m; i++) {
                            try {
                                callbacks.getBroadcastItem(i).setEnabled(enabled);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        callbacks.finishBroadcast();
                        break;
                    case 6:
                        final int n = callbacks.beginBroadcast();
                        for (int i = 0; i < n; i++) {
                            try {
                                Log.i(TAG, "start    change100FilterCount();    ");
                                callbacks.getBroadcastItem(i).onUpdate();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        callbacks.finishBroadcast();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    private NotificationManager notificationManager;
    private String tickerText;
    private int iconRes;

    /**
     * Mirrors the "noShowInNotify" cache key; while true, refreshNotification builds no custom
     * notification and the service is not in the foreground.
     */
    private boolean hideInNotify = false;
    /**
     * True while the filter is on: set in onCreate from "state" and not cleanMode, flipped by the
     * trigger broadcast, and reported to clients by uiHandler message 5.
     */
    private boolean enabled = true;

    /**
     * Held open while the torch is on; turnOffFlash releases it and sets it back to null.
     */
    Camera camera;
    private static boolean flashOn;

    /**
     * Both are rebuilt by refreshNotification and set to null when clean mode starts or the
     * notification is hidden; handlers check notificationViews for null before changing it.
     */
    private Notification notification;
    private RemoteViews notificationViews;
    private Timer timer;
    /**
     * Static so it survives into a new instance; persisted as "cleanMode" by handleIntent and
     * reset to false in onDestroy.
     */
    private static boolean cleanMode;
    private boolean pendingUpdate = false;
    /**
     * Timer period in milliseconds. With the countdown of 307 in FilterTickTask, an automatic
     * adjustment runs every 308 ticks, about 616 seconds.
     */
    private static long refreshPeriod = 2 * 1000;

    private FilterEngine filterEngine;
    /**
     * Level most recently applied; 0 means the overlay was removed. setFilterLevel uses it to
     * decide whether to show the window again and how long to animate.
     */
    private static int lastLevel;

    /**
     * In auto mode the engine result replaces filterCount and is cached; if the engine returns
     * null, the previous filterCount is returned unchanged. In manual mode the cached value is
     * read, default 45.
     */
    private int loadFilterCount() {
        if (autoMode) {
            FilterResult result = filterEngine.calculate(false);
            if (result != null) {
                filterCount = result.getLevel();
                CacheFacade.putInt("filtercount", filterCount);
            }
        } else {
            filterCount = CacheFacade.getInt("filtercount", 45);
        }
        return filterCount;
    }

    /**
     * autoMode becomes true only when the "isAuto" key exists and holds true; anything else,
     * including a missing key, gives manual mode.
     */
    private boolean loadAutoMode() {
        if (CacheFacade.getItem("isAuto") != null && CacheFacade.getBoolean("isAuto", false)) {
            autoMode = true;
        } else {
            autoMode = false;
        }

        return autoMode;
    }

    /**
     * Both PendingIntents use request code 0 with flags 0; they stay distinct only because their
     * actions differ.
     */
    private void bindBrightnessButtons() {
        PendingIntent dP = PendingIntent.getBroadcast(
                this, 0, new Intent("bright.decrease.filterv").putExtra("isFromSrv", true), 0);
        notificationViews.setOnClickPendingIntent(R.id.big_picture, dP);

        PendingIntent iP = PendingIntent.getBroadcast(
                this, 0, new Intent("bright.increase.filterv").putExtra("isFromSrv", true), 0);
        notificationViews.setOnClickPendingIntent(R.id.btn_increase, iP);
    }

    private String country = "";

    /**
     * "CN" stays as the fallback if the configuration cannot be read; refreshNotification enlarges
     * the filter_text font when the country is none of TW, HK or CN.
     */
    private void detectCountry() {
        country = "CN";
        try {
            Configuration config = getResources().getConfiguration();
            country = config.locale.getCountry();
        } catch (Exception ignored) {
        }
    }

    /**
     * Besides cancelling the timer, removeCallbacksAndMessages(null) drops every pending sHandler
     * message and runnable, including a delayed torch startPreview. The notification is then
     * rebuilt and posted, and any failure there is swallowed.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        sHandler.removeCallbacksAndMessages(null);

        try {
            refreshNotification(null, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on screen-on. In manual mode the cached level is applied at once without animation. In
     * auto mode nothing is applied here, because a new FilterTickTask starts with countdown 0, so
     * its first tick runs autoAdjustFilter.
     */
    private void startTimer() {
        initUiHandler();
        darkMode = FilterState.isSleepMode();
        if (!autoMode) {
            setFilterLevel(loadFilterCount(), false);
        }
        if (timer == null) {
            try {
                timer = new Timer();
                //start a timer with refresh period
                refreshTask = new FilterTickTask();
                // "isAutoLight" is set only when the filter is on and auto mode is stored.
                if (CacheFacade.getBoolean("state", false)
                        && CacheFacade.getBoolean("isAuto", false)) {
                    CacheFacade.putBoolean("isAutoLight", true);
                }
                // A delay of 0 makes the first tick run right away; after that, fixed-rate
                // scheduling keeps the 2-second cadence.
                timer.scheduleAtFixedRate(refreshTask, 0, refreshPeriod);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same action and request code 0 as bindClickBroadcast; PendingIntent matching
     * ignores extras, so while that PendingIntent exists both views resolve to it.
     */
    private void bindTriggerButton() {
        final Intent triggle = new Intent("triggle.protect.filterv");
        final PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, triggle, 0);
        notificationViews.setOnClickPendingIntent(R.id.notified_filter_count, pIntent);
    }

    private void bindStopButton() {
        final Intent triggle = new Intent("triggle.filter.stop");
        final PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, triggle, 0);
        notificationViews.setOnClickPendingIntent(R.id.btn_stop, pIntent);
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of any existing matching PendingIntent.
     */
    private void bindLightButton() {
        final Intent triggle = new Intent("triggle.light.filterv");

        final PendingIntent pIntent = PendingIntent.getBroadcast(
                this, 0, triggle, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.btn_light, pIntent);
    }

    /**
     * Three cases: filter off shows the empty placeholder; filter on in manual mode shows the
     * percentage layout; filter on in auto mode shows the placeholder, since auto levels are not
     * printed as a percentage.
     */
    private void updateAutoViews() {
        if (notificationViews != null) {
            notificationViews.setViewVisibility(R.id.big_progress, View.VISIBLE);

            if (!enabled) {
                notificationViews.setViewVisibility(R.id.filter_count_layout, View.GONE);
                notificationViews.setViewVisibility(R.id.filter_count_empty, View.VISIBLE);
            } else if (!CacheFacade.getBoolean("isAuto", false) && enabled) {
                notificationViews.setViewVisibility(R.id.filter_count_layout, View.VISIBLE);
                notificationViews.setViewVisibility(R.id.filter_count_empty, View.GONE);
            } else {
                notificationViews.setViewVisibility(R.id.filter_count_layout, View.GONE);
                notificationViews.setViewVisibility(R.id.filter_count_empty, View.VISIBLE);
            }
        }
    }

    /**
     * Binding works only with the action used by start(); any other action receives null, so the
     * bind fails.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (intent.getAction().equals("protect.eye.filterv.REMOTE_SERVICE"))
            return binder;
        else
            return null;
    }

    private final RemoteService.Stub binder;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The overlay layout is refreshed only when the orientation value actually changes; other
        // configuration changes just record the value.
        if (orientation != newConfig.orientation) {
            try {
                // refresh filter overlay on orientation change
                FilterState.updateLayoutParams(FloatWindowService.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        orientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the receiver, the color, the mode and the state below all read
        // CacheFacade.
        CacheFacade.init(getApplicationContext());

        // One receiver handles every action added by registerActions, not only the screen events.
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleIntent(context, intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        registerActions(intentFilter);
        // Priority only affects ordering for ordered broadcasts of these actions.
        intentFilter.setPriority(1000);
        registerReceiver(screenReceiver, intentFilter);

        detectCountry();

        color = CacheFacade.getInt("color", 0);
        initUiHandler();
        filterEngine = new FilterEngine();

        try {
            if ((Build.MANUFACTURER.contains("Xiaomi") && Build.MODEL.contains("MI 4LTE"))
                    || (Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei")
                    && SystemProps.getProperty("ro.build.version.emui").contains("3."))
                    || Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("vivo")) {

            }
            if (Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("oppo")) {
                isOppo = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Written only on first run, so the stored timestamp records when the service first
        // started.
        if (CacheFacade.getItem("Ad_Time") == null) {
            CacheFacade.putLong("Ad_Time", System.currentTimeMillis());
        }

        // Clean mode requested before start (static flag or cached key) is applied and persisted
        // before enabled is computed below.
        if (tempCleanMode || CacheFacade.getBoolean("tempCleanMode", false)) {
            cleanMode = true;
            CacheFacade.putBoolean("cleanMode", true);
        }

        // loadAutoMode must run before loadFilterCount, because loadFilterCount branches on
        // autoMode.
        loadAutoMode();
        loadFilterCount();

        enabled = CacheFacade.getBoolean("state", true) && !cleanMode;

        if (enabled) {
            FilterState.showFloatWindow(getApplicationContext(), true);
        }

        hideInNotify = CacheFacade.getBoolean("noShowInNotify", false);

        // Builds the notification without posting it; startForeground below posts it under id 1.
        refreshNotification(null, false);//showNotification

        // The service goes foreground with the custom notification only when neither clean mode
        // nor hiding is active.
        if (!cleanMode && !hideInNotify) {

            if (null != notification) {
                applyNotificationFlags(notification);
                startForeground(1, notification);
            }
        } else {
            // API 18+ leaves the foreground state; older versions instead call startForeground
            // with an empty Notification.
            if (Build.VERSION.SDK_INT >= 18) {
                stopForeground(true);
            } else {
                startForeground(1, new Notification());
            }
        }

        checkDayChange();

        // Overlay parameters: system overlay type, never focusable, outside touches passed on,
        // bottom-centred, sized to content.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The listener feeds inCall; onDestroy unregisters it with LISTEN_NONE.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CallStateListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * RINGING only logs, so inCall changes only when a call is answered (OFFHOOK) or ends (IDLE).
     */
    class CallStateListener extends PhoneStateListener {
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i("FloatWindowService", "TelephonyManager.CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i("FloatWindowService", "TelephonyManager.CALL_STATE_OFFHOOK");
                    inCall = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    inCall = false;
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered first, so no broadcast can reach handleIntent while the
        // state below is torn down.
        unregisterReceiver(screenReceiver);

        // Clean mode is not carried across a restart unless tempCleanMode or its cache key is set
        // again.
        cleanMode = false;
        CacheFacade.putBoolean("cleanMode", false);

        if (null != timer) {
            //Timer.cancel makes the timer discard all scheduled tasks, but not interfere with a currently executing task (if it exists).
            timer.cancel();
            timer = null;
        }

        CacheFacade.putLong("last_rest_time_from_lock", System.currentTimeMillis());

        // kill unregisters every client; later broadcasts through the list reach nobody.
        callbacks.kill();
        turnOffFlash();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Cleared so the next service instance builds a handler bound to itself instead of reusing
        // this one.
        sHandler = null;
    }

    /**
     * Static flag that is true while handleIntent runs; FilterTickTask skips any tick that sees it
     * set.
     */
    private static boolean inReceive;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If PowerManager cannot be read, the screen is assumed on and the timer is started.
        boolean isScreenOn = true;
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            isScreenOn = pm.isScreenOn();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A timer is only started here when none exists, so repeated start commands do not stack
        // timers.
        if (timer == null && isScreenOn) {
            try {
                timer = new Timer();
                refreshTask = new FilterTickTask();
                timer.scheduleAtFixedRate(refreshTask, 0, refreshPeriod);
            } catch (Exception e) {
            }

        }

        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // The "auto" extra asks for the notification to be redrawn for the current auto or
                // manual mode.
                if (intent != null && intent.hasExtra("auto")) {
                    updateAutoViews();

                    if (loadAutoMode()) {

                        // The outer test treats a missing "state" as on, but the inner test treats
                        // it as off; with no stored state, the label therefore reads manual.
                        if (notificationViews != null && CacheFacade.getBoolean("state", true)) {
                            //change image to "auto"
                            notificationViews.setImageViewResource(
                                    R.id.big_alpha, R.drawable.filter_btn_auto);

                            if (CacheFacade.getBoolean("state", false)
                                    && CacheFacade.getBoolean("isAuto", false)) {
                                notificationViews.setTextViewText(
                                        R.id.filter_text, getString(R.string.auto));
                            } else {
                                notificationViews.setTextViewText(
                                        R.id.filter_text, getString(R.string.manu));
                            }

                            applyNotificationFlags(notification);
                            notificationManager.notify(1, notification);
                        }

                        //show filter count
                        if (notificationViews != null) {
                            updateAutoViews();
                        }

                    } else {
                        // In manual mode the level is reloaded, and the percentage text is set
                        // from the cache, default 45.
                        if (notificationViews != null && CacheFacade.getBoolean("state", true)) {
                            loadFilterCount();
                            updateAutoViews();

                            int countCopy = CacheFacade.getInt("filtercount", 45);
                            notificationViews.setTextViewText(R.id.notified_filter_count,
                                    countCopy + "%");

                            notificationViews.setImageViewResource(
                                    R.id.big_alpha, R.drawable.filter_btn_auto);
                            if (CacheFacade.getBoolean("state", false)
                                    && CacheFacade.getBoolean("isAuto", false)) {
                                notificationViews.setTextViewText(
                                        R.id.filter_text, getString(R.string.auto));
                            } else {
                                notificationViews.setTextViewText(
                                        R.id.filter_text, getString(R.string.manu));
                            }

                            applyNotificationFlags(notification);
                            notificationManager.notify(1, notification);
                        }
                    }

                    intent.removeExtra("auto");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "error  " + e);
                CacheFacade.putBoolean("isAuto", false);
                autoMode = false;
            }
        }

        super.onStartCommand(intent, flags, startId);
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }

    /**
     * Runs on the timer thread. It acts only when the engine's level differs from filterCount. The
     * seek-bar broadcast goes out for any new value, but only levels from 0 to 100 are applied and
     * saved. For example, with filterCount 40 and a result of 55: broadcast 55, compute the color,
     * post message 4, save 55.
     */
    private void autoAdjustFilter() {
        if (autoMode && enabled) {
            FilterResult result = filterEngine.calculate(true);
            if (result != null) {
                int level = result.getLevel();
                if (filterCount != level) {
                    Intent auto = new Intent("auto.refreshSeekBar").putExtra("filtercount", level);
                    sendBroadcast(auto);
                    if (level >= 0 && level <= 100) {
                        lastLevel = level;
                        currentColor = FilterState.computeFilterColor(level, color, darkMode);
                        // The view is recolored by sHandler on the main looper, never from this
                        // thread.
                        sHandler.sendEmptyMessage(4);
                        saveFilterCount(level);
                    }
                }
            }
        }
    }

    /**
     * -1 means the stored day has not been loaded yet; otherwise it holds 1 to 7 with Monday as 1.
     */
    private int currentDay = -1;
    private int weekday;
    private boolean pendingDayActivation = false;

    /**
     * Calendar counts Sunday as 1 through Saturday as 7; the branch below shifts this to Monday 1
     * through Sunday 7. For example, Sunday 1 becomes 7 and Monday 2 becomes 1.
     */
    private void checkDayChange() {
        try {
            if (currentDay == -1) {
                currentDay = CacheFacade.getInt("currentDay", 0);
            }
            weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (weekday == 1) {
                weekday = 7;
            } else {
                weekday--;
            }

            if (weekday != currentDay) {
                CacheFacade.putInt("currentDay", weekday);
                currentDay = weekday;

                // When FilterSupportChecker.isSupported fails on a day change,
                // pendingDayActivation remembers the missed request, and a later call sends it
                // once FilterSupportChecker.supported is true.
                if (FilterSupportChecker.isSupported(this)) {
                    ConfigManager.getInstance(this).requestRemoteConfig(this);
                } else {
                    pendingDayActivation = true;
                }

                Analytics.logEvent(this, "srv_act_today");
                // Resets the "timesCopy" counter once per detected day change.
                CacheFacade.putInt("timesCopy", 0);
            }

            if (pendingDayActivation && FilterSupportChecker.supported) {
                pendingDayActivation = false;
                ConfigManager.getInstance(this)
                        .requestRemoteConfig(this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns the torch off first so the camera is in a known state. It then opens the camera if
     * needed, sets torch mode, and starts the preview 300 ms later on sHandler. flashOn becomes
     * true before that preview runs, and any exception shows a toast instead.
     */
    public void turnOnFlash() {

        turnOffFlash();

        try {
            if (isFlashSupported()) {
                if (camera == null) {
                    camera = Camera.open();
                }
                Parameters parameters = camera.getParameters();

                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);


                sHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }, 300);

                flashOn = true;
            }
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.flash_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * notGradual false makes the trigger show the overlay with a gradient, and notifyTouch marks
     * the tap as coming from the notification.
     */
    private void bindClickBroadcast(int id) {
        Intent ikon = new Intent("triggle.protect.filterv").putExtra("isFromSrv", true);
        ikon.putExtra("notGradual", false);
        ikon.putExtra("notifyTouch", true);
        PendingIntent ikonView = PendingIntent.getBroadcast(
                this, 0, ikon, 0);
        notificationViews.setOnClickPendingIntent(id, ikonView);
    }

    /**
     * Turn Off flash
     */
    public void turnOffFlash() {
        // The camera is stopped and released only when it is in torch mode; flashOn is cleared
        // unless an exception is thrown first.
        try {
            if (camera != null) {
                Parameters parameters = camera.getParameters();
                if (parameters.getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }

            flashOn = false;
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("NewApi")
    private void refreshNotification(String msg, boolean on) {
        if (cleanMode || hideInNotify) {

            tickerText = "";
            if (FilterState.isFloatWindowShowing()) {
                tickerText = getString(R.string.open_filter_message);
            } else {
                tickerText = getString(R.string.close_filter_message);
            }
            if (msg != null) {
                tickerText = msg;
            }

            notificationManager = (NotificationManager) this.getSystemService(
                    Context.NOTIFICATION_SERVICE);

        } else {
            tickerText = "";

            notificationViews = new RemoteViews(getPackageName(), R.layout.filter_notification);

            // setTextViewTextSize needs API 16; the font is enlarged only outside the TW, HK and
            // CN locales.
            if (Build.VERSION.SDK_INT >= 16
                    && !country.contains("TW")
                    && !country.contains("HK")
                    && !country.contains("CN")) {
                notificationViews.setTextViewTextSize(R.id.filter_text, TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            iconRes = R.drawable.ic_launcher;

            bindClickBroadcast(R.id.big_alpha);
            bindClickBroadcast(R.id.filter_text);

            bindStopButton();

            if (FilterState.isFloatWindowShowing()) {

                tickerText = getString(R.string.open_filter_message);

                notificationViews.setImageViewResource(R.id.notified_title, iconRes);
                notificationViews.setImageViewResource(
                        R.id.big_alpha, R.drawable.filter_btn_auto);

                if (CacheFacade.getBoolean("state", false)
                        && CacheFacade.getBoolean("isAuto", false)) {
                    notificationViews.setTextViewText(R.id.filter_text, getString(R.string.auto));
                } else {
                    notificationViews.setTextViewText(R.id.filter_text, getString(R.string.manu));
                }

                // The percentage is written only when the filter is on in manual mode; auto mode
                // leaves the previous text, which updateAutoViews hides.
                if (CacheFacade.getBoolean("state", false)
                        && !CacheFacade.getBoolean("isAuto", false)) {
                    int countCopy = CacheFacade.getInt("filtercount", 45);
                    notificationViews.setTextViewText(
                            R.id.notified_filter_count, countCopy + "%");
                }

                updateAutoViews();

            } else {

                tickerText = getString(R.string.close_filter_message);

                notificationViews.setImageViewResource(
                        R.id.notified_title, R.drawable.ic_launcher_offline);
                notificationViews.setImageViewResource(
                        R.id.big_alpha, R.drawable.filter_btn_manu);
                notificationViews.setTextViewText(R.id.filter_text, getString(R.string.manu_off));

                updateAutoViews();
            }

            // Without a camera flash the light button is hidden instead of being bound.
            if (isFlashSupported()) {
                bindLightButton();

                if (notificationViews != null) {
                    if (flashOn) {
                        notificationViews.setImageViewResource(
                                R.id.btn_light, R.drawable.screen_lock_btn_light_on);
                    } else {
                        notificationViews.setImageViewResource(
                                R.id.btn_light, R.drawable.screen_lock_btn_light_off);
                    }
                }
            } else {
                if (notificationViews != null) {
                    notificationViews.setViewVisibility(R.id.btn_light, View.GONE);
                }
            }

            bindBrightnessButtons();

            bindTriggerButton();

            bindLaunchIntent(ConfigActivity.class, R.id.notified_title);

            notificationManager = (NotificationManager) this.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            ApkDownloader.createChannel(notificationManager, CHANNEL_ID, CHANNEL_NAME);

            try {
                // The old notification is cancelled before rebuilding; a failure here is logged
                // and the rebuild continues.
                notificationManager.cancel(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder builder;
            // API 26+ requires a channel id in the builder.
            if (Build.VERSION.SDK_INT >= 26) {
                builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            if (Build.VERSION.SDK_INT >= 11) {
                builder.setSmallIcon(R.drawable.ic_launcher_preload);
                builder.setContent(notificationViews);
            }

            notification = builder.build();


            // Before API 11 the content view, icon and a no-op broadcast content intent are set
            // directly on the Notification fields.
            if (Build.VERSION.SDK_INT < 11) {
                notification.contentView = notificationViews;
                notification.icon = R.drawable.ic_launcher;
                Intent intent = new Intent();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
                notification.contentIntent = pendingIntent;
            }

            // An explicit message replaces the on/off ticker text chosen above.
            if (msg != null) {
                tickerText = msg;
            }
            notification.tickerText = tickerText;

            if (on) {

                try {
                    applyNotificationFlags(notification);
                    notificationManager.notify(1, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Chooses on or off from the static flashOn. If turnOnFlash fails, flashOn stays false and the
     * icon below stays off.
     */
    public void toggleFlash() {
        if (flashOn == false) {
            turnOnFlash();

            Analytics.logEvent(this, "click_light_on");
        } else {
            turnOffFlash();

            Analytics.logEvent(this, "click_light_off");
        }

        if (notificationViews != null) {
            if (flashOn) {
                notificationViews.setImageViewResource(
                        R.id.btn_light, R.drawable.screen_lock_btn_light_on);
                notificationManager.notify(1, notification);
            } else {
                notificationViews.setImageViewResource(
                        R.id.btn_light, R.drawable.screen_lock_btn_light_off);
                notificationManager.notify(1, notification);
            }
        }
    }

    /**
     * Both level setters synchronize on the service instance; the lock is reentrant, so this call
     * into setFilterLevel does not block.
     */
    private synchronized void setFilterLevelAnimated(int level) {
        setFilterLevel(level, true);
    }

    /**
     * The MAIN/LAUNCHER intent opens the given activity; FLAG_UPDATE_CURRENT refreshes a matching
     * PendingIntent's extras.
     */
    private void bindLaunchIntent(Class<?> appClass, int id) {
        Intent launchIntent = new Intent(this, appClass);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent appIntent = PendingIntent.getActivity(
                this, 0,
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationViews.setOnClickPendingIntent(id, appIntent);
    }

    public Boolean isFlashSupported() {
        PackageManager pm = getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @SuppressLint("NewApi")
    private synchronized void setFilterLevel(int level, boolean gradient) {
        if (level == 0) {
            lastLevel = level;
            FilterState.removeFloatWindow(this);
            saveFilterCount(level);
        } else if (level > 0 && level <= 100) {

            // The overlay is shown again only when coming back from level 0 with no window
            // present.
            if (lastLevel == 0 && FilterState.floatWindow == null) {
                FilterState.showFloatWindow(FloatWindowService.this);
            }

            // A running animation is cancelled first, or it would overwrite the color set here.
            if (!gradient) {
                if (colorAnimator != null) {
                    colorAnimator.cancel();
                }
                lastLevel = level;
                currentColor = FilterState.computeFilterColor(level, color, darkMode);
                if (null != FilterState.floatWindow) {
                    FilterState.floatWindow.setBackgroundColor(currentColor);
                }
                saveFilterCount(level);
                return;
            }

            // The previous level is captured before lastLevel is overwritten, because the
            // animation duration depends on it.
            int previousLevel = lastLevel;
            lastLevel = level;
            if (null != FilterState.floatWindow) {
                if (Build.VERSION.SDK_INT < 11) {
                    FilterState.floatWindow.setBackgroundColor(
                            FilterState.computeFilterColor(level, color, darkMode));
                    saveFilterCount(level);
                    return;
                } else {
                    int target = FilterState.computeFilterColor(level, color, darkMode);
                    // After a restart currentColor is 0, so the start color comes from the
                    // "gradual_color" cache that the last animation stored.
                    if (currentColor == 0) {
                        currentColor = CacheFacade.getInt("gradual_color", 0);
                    }

                    // The target is cached before the animation runs, so a later instance can
                    // start from it.
                    CacheFacade.putInt("gradual_color", target);
                    int start = currentColor;
                    currentColor = target;

                    if (colorAnimator != null) {
                        colorAnimator.cancel();
                    }

                    // If the start and target colors match, the color is set directly and no
                    // animation is created.
                    if (target == start) {
                        FilterState.floatWindow.setBackgroundColor(
                                FilterState.computeFilterColor(level, color, darkMode));
                        saveFilterCount(level);
                        return;
                    }

                    // ObjectAnimator drives the "color" property through a setColor(int) method on
                    // the overlay view; ArgbEvaluator blends the alpha, red, green and blue
                    // channels separately.
                    colorAnimator = ObjectAnimator.ofInt(FilterState.floatWindow,
                            "color", new int[]{start, target});
                    colorAnimator.setEvaluator(new ArgbEvaluator());
                    colorAnimator.setStartDelay(0L);

                    long duration;
                    // Duration is 1000 ms when coming from 0 or re-applying the same level,
                    // otherwise 20 ms per level step. For example, 30 to 70 takes 40 × 20 = 800
                    // ms, and 90 to 80 takes 200 ms.
                    if (previousLevel == 0 || previousLevel == level) {
                        duration = 1000;
                    } else {
                        duration = Math.abs(previousLevel - level) * 20L;
                    }
                    colorAnimator.setDuration(duration);

                    colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Tracking each frame means that if the animation is cancelled midway,
                            // the next one starts from the color actually on screen.
                            currentColor = (Integer) animation.getAnimatedValue();
                        }
                    });
                    colorAnimator.start();
                }
            }
            saveFilterCount(level);
        }
    }

    /**
     * filterCount and the "filtercount" cache are always updated together here.
     */
    private void saveFilterCount(int level) {
        filterCount = level;
        CacheFacade.putInt("filtercount", filterCount);
    }

    /**
     * Screen-on and screen-off broadcasts are delivered only to receivers registered at runtime,
     * which is why they are added here and not in a manifest.
     */
    protected void registerActions(IntentFilter intentFilter) {
        intentFilter.addAction("triggle.protect.filterv");
        intentFilter.addAction("triggle.light.filterv");
        intentFilter.addAction("change.cleanmode.filterv");
        intentFilter.addAction("change.noShowInNotify.filterv");
        intentFilter.addAction("bright.decrease.filterv");
        intentFilter.addAction("bright.increase.filterv");
        intentFilter.addAction("filtertext.change.filterv");
        intentFilter.addAction("triggle.filter.stop");
        intentFilter.addAction("guide.background.auth.filterv");
        intentFilter.addAction("show.followWeixinGuide.sim");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    }

    protected void handleIntent(Context context, Intent intent) {
        // Set for the whole dispatch so timer ticks skip while shared state is being changed.
        inReceive = true;

        // The timer is cancelled on every screen-off. During a call, stopTimer is skipped, so
        // pending handler messages and the notification are left alone. A screen-on during the
        // call then also skips startTimer, so the timer stays stopped.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            checkDayChange();

            if (!inCall) {
                stopTimer();
            }

        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

            if (!inCall) {
                startTimer();
            }

        } else if ("triggle.protect.filterv".equals(intent.getAction())) {

            // The same action toggles the filter: it turns on when the overlay is not showing and
            // off when it is. A "temp" extra changes the overlay without persisting "state".
            if (FilterState.isFloatWindowShowing() == false) {

                Analytics.logEvent(context, "notification_open_protect");

                tempOff = false;

                if (!intent.getBooleanExtra("temp", false)) {
                    CacheFacade.putBoolean("state", true);
                }
                enabled = true;

                // A "color" extra is written only to the cache; the color field used for drawing
                // is not updated here.
                if (intent.hasExtra("color")) {
                    CacheFacade.putInt("color", intent.getIntExtra("color", 0));
                }

                if (intent.getBooleanExtra("notGradual", false)) {
                    FilterState.showFloatWindow(getApplicationContext(), false);
                } else {
                    FilterState.showFloatWindow(getApplicationContext(), true);
                }


                if (enabled && notificationViews != null) {
                    //change image to warm mode
                    notificationViews.setImageViewResource(R.id.notified_title, iconRes);
                    //change image to "auto"
                    notificationViews.setImageViewResource(
                            R.id.big_alpha, R.drawable.filter_btn_auto);

                    if (loadAutoMode()) {

                        notificationViews.setTextViewText(
                                R.id.filter_text, getString(R.string.auto));

                        updateAutoViews();

                        // Only service-originated taps recompute the level from the engine (0 if
                        // it returns null), animate to it, and tell clients through uiHandler
                        // message 5.
                        if (intent.getBooleanExtra("isFromSrv", false)) {
                            FilterResult result = filterEngine.calculate(false);
                            int countCopy = 0;
                            if (null != result) {
                                countCopy = result.getLevel();
                            }

                            CacheFacade.putInt("filtercount", countCopy);
                            setFilterLevelAnimated(countCopy);
                            uiHandler.sendEmptyMessage(5);
                        }

                    } else {

                        notificationViews.setTextViewText(
                                R.id.filter_text, getString(R.string.manu));

                        // A service-originated tap in manual mode persists manual mode and
                        // notifies clients.
                        if (intent.getBooleanExtra("isFromSrv", false)) {
                            CacheFacade.putBoolean("isAuto", false);
                            autoMode = false;
                            uiHandler.sendEmptyMessage(5);
                        }

                        updateAutoViews();
                    }

                    if (CacheFacade.getBoolean("state", false) && !loadAutoMode()) {
                        int countCopy = CacheFacade.getInt("filtercount", 45);
                        notificationViews.setTextViewText(
                                R.id.notified_filter_count, countCopy + "%");
                    }


                    // If posting fails, the notification is rebuilt from scratch and posted.
                    try {
                        applyNotificationFlags(notification);
                        notificationManager.notify(1, notification);
                    } catch (Exception e1) {
                        refreshNotification(null, true);
                    }
                } else {
                    refreshNotification(null, true);
                }

            } else {

                // Turning off persists "state" = false unless "temp" is set, then removes the
                // overlay.
                if (!intent.getBooleanExtra("temp", false)) {
                    CacheFacade.putBoolean("state", false);
                }
                enabled = false;

                FilterState.removeFloatWindow(getApplicationContext());

                if (notificationViews != null) {
                    //change image to brightness mode
                    notificationViews.setImageViewResource(
                            R.id.notified_title, R.drawable.ic_launcher_offline);
                    notificationViews.setTextViewText(
                            R.id.notified_filter_count, "0%");
                    notificationViews.setImageViewResource(
                            R.id.big_alpha, R.drawable.filter_btn_manu);
                    notificationViews.setTextViewText(R.id.filter_text, getString(R.string.manu_off));

                    updateAutoViews();
                    try {
                        applyNotificationFlags(notification);
                        notificationManager.notify(1, notification);
                    } catch (Exception e1) {
                        refreshNotification(null, true);
                    }
                } else {
                    refreshNotification(null, true);
                }

                if (intent.getBooleanExtra("isFromSrv", false)) {
                    uiHandler.sendEmptyMessage(5);
                }

                // Clears the cached start color that setFilterLevel falls back to when
                // currentColor is 0.
                CacheFacade.putInt("gradual_color", 0);
            }

        } else if ("triggle.light.filterv".equals(intent.getAction())) {

            toggleFlash();

        } else if ("change.cleanmode.filterv".equals(intent.getAction())) {

            // Entering clean mode (the "flag" extra defaults to true) cancels the notification and
            // nulls the views so other handlers skip notification updates. It also leaves the
            // foreground and removes the overlay.
            if (!cleanMode) {

                cleanMode = intent.getBooleanExtra("flag", true);

                //change option to open
                if (cleanMode) {

                    notificationManager.cancel(1);
                    notification = null;
                    notificationViews = null;
                    if (Build.VERSION.SDK_INT >= 18) {
                        stopForeground(true);
                    } else {
                        startForeground(1, new Notification());
                    }
                    FilterState.removeFloatWindow(getApplicationContext());
                }

            } else {

                // Leaving clean mode restores enabled from "state" and shows the overlay if it is
                // on. Unless the notification is hidden, the notification is rebuilt without
                // posting and then posted through startForeground.
                cleanMode = intent.getBooleanExtra("flag", true);

                //change option to close
                if (!cleanMode) {
                    enabled = CacheFacade.getBoolean("state", true);

                    if (enabled) {
                        FilterState.showFloatWindow(getApplicationContext(), true);
                    }

                    boolean hide = CacheFacade.getBoolean("noShowInNotify", false);

                    if (!hide) {
                        refreshNotification(null, false);
                        refreshTask.pendingTicks = 3;
                        startForeground(1, notification);
                    }
                }
            }
            // Persisted after either branch, so a later onCreate sees the latest choice.
            CacheFacade.putBoolean("cleanMode", cleanMode);

        } else if ("change.noShowInNotify.filterv".equals(intent.getAction())) {

            if (!hideInNotify) {
                // The new setting is read from the cache, so the sender must write
                // "noShowInNotify" before broadcasting.
                hideInNotify = CacheFacade.getBoolean("noShowInNotify", false);

                //change option to open
                if (hideInNotify) {

                    notificationManager.cancel(1);
                    notification = null;
                    notificationViews = null;
                    if (Build.VERSION.SDK_INT >= 18) {
                        stopForeground(true);
                    } else {
                        startForeground(1, new Notification());
                    }
                }

            } else {

                hideInNotify = CacheFacade.getBoolean("noShowInNotify", false);

                //change option to close
                if (!hideInNotify) {
                    // Here refreshNotification both builds and posts; startForeground then
                    // reattaches the same notification under id 1.
                    refreshNotification(null, true);//showNotification
                    refreshTask.pendingTicks = 3;
                    startForeground(1, notification);
                }
            }

        } else if ("bright.decrease.filterv".equals(intent.getAction())) {

            // The level is reloaded first, which in auto mode means a fresh engine result, then
            // lowered by 10 and clamped to the range 0 to 100. For example, 5 becomes -5, clamps
            // to 0, and setFilterLevel removes the overlay.
            loadFilterCount();

            filterCount = filterCount - 10;

            if (filterCount < 0) {
                filterCount = 0;
            } else if (filterCount > 100) {
                filterCount = 100;
            }

            setFilterLevelAnimated(filterCount);

            // Any manual brightness step switches the service to manual mode and persists it.
            if (autoMode) {
                autoMode = false;//change to manual mode
                CacheFacade.putBoolean("isAuto", false);
            }

            if (notificationViews != null) {
                updateFilterText(intent);
                notificationManager.notify(1, notification);
            }
        } else if ("bright.increase.filterv".equals(intent.getAction())) {

            // Same as decrease but plus 10. For example, 95 becomes 105, which clamps to 100.
            loadFilterCount();

            filterCount = filterCount + 10;

            if (filterCount < 0) {
                filterCount = 0;
            } else if (filterCount > 100) {
                filterCount = 100;
            }

            setFilterLevelAnimated(filterCount);

            if (autoMode) {
                autoMode = false;//change to manual mode
                CacheFacade.putBoolean("isAuto", false);
            }

            if (notificationViews != null) {
                updateFilterText(intent);
                applyNotificationFlags(notification);
                notificationManager.notify(1, notification);
            }

        } else if ("filtertext.change.filterv".equals(intent.getAction())) {

            // An external sender's level is cached first (default 10 if the extra is missing). In
            // auto mode, loadFilterCount then overwrites it with the engine's level.
            if (!intent.getBooleanExtra("isFromSrv", false)) {
                CacheFacade.putInt("filtercount", intent.getIntExtra("filtercount", 10));
            }
            loadFilterCount();

            if (notificationViews != null) {
                updateFilterText(intent);

                try {
                    applyNotificationFlags(notification);
                    notificationManager.notify(1, notification);
                } catch (Exception e) {
                    refreshNotification(null, true);
                }
            }

        } else if ("triggle.filter.stop".equals(intent.getAction())) {

            // Persists "state" off and redraws the notification as off. The trigger broadcast sent
            // below goes through the toggle branch, so it turns the overlay off only if it is
            // showing. Clients are told through message 6.
            CacheFacade.putBoolean("state", false);
            updateAutoViews();

            if (notificationViews != null) {
                //change image to brightness mode
                notificationViews.setImageViewResource(
                        R.id.big_alpha, R.drawable.filter_btn_manu);
                notificationViews.setImageViewResource(
                        R.id.notified_title, R.drawable.ic_launcher_offline);
                notificationViews.setTextViewText(R.id.filter_text, getString(R.string.manu_off));
            }

            Intent filter = new Intent("triggle.protect.filterv").putExtra("isFromSrv", true);
            filter.putExtra("notifyTouch", false);
            sendBroadcast(filter);
            notificationManager.notify(1, notification);
            uiHandler.sendEmptyMessage(6);
        } else if ("guide.background.auth.filterv".equals(intent.getAction())) {

            // Adds a full-screen, untouchable, non-focusable view for three seconds; TYPE_TOAST is
            // used from KitKat on, TYPE_SYSTEM_ALERT before. Failures to add or remove it are
            // ignored.
            try {
                if (guideView == null) {
                    LayoutInflater inflater = LayoutInflater.from(FloatWindowService.this);
                    guideView = inflater.inflate(R.layout.activity_background_guide, null);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    layoutParams.format = PixelFormat.TRANSPARENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(guideView, layoutParams);

                    guideView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                windowManager.removeView(guideView);
                                guideView = null;
                            } catch (Exception ignored) {
                            }
                        }
                    }, 3000);
                }
            } catch (Exception e) {
            }

        } else if ("show.followWeixinGuide.sim".equals(intent.getAction())) {

            // The guide is dropped when sHandler is null, which happens after onDestroy.
            if (sHandler != null) {
                Message msg = sHandler.obtainMessage();
                msg.what = 7;
                msg.arg1 = R.drawable.guide_opensetting;
                msg.sendToTarget();
            }

        }


        // Cleared only when a branch returns normally, letting timer ticks run again.
        inReceive = false;
    }

    /**
     * Reads the cached level with a default of 50 here. Service-originated changes also notify
     * clients through uiHandler message 6.
     */
    private void updateFilterText(Intent intent) {
        int countCopy = CacheFacade.getInt("filtercount", 50);
        notificationViews.setTextViewText(R.id.notified_filter_count, countCopy + "%");

        if (intent.getBooleanExtra("isFromSrv", false)) {
            uiHandler.sendEmptyMessage(6);
        }
    }

    /**
     * Runs on the Timer's own thread. Each tick is skipped while inReceive is set, otherwise it
     * either runs the periodic auto adjustment or posts a pending message 2.
     */
    class FilterTickTask extends TimerTask {

        /**
         * Set to 3 by handleIntent whenever the notification is shown again.
         */
        public int pendingTicks;
        private long lastTick;
        /**
         * While paused, a tick only records the time. Pausing ends once two ticks are more than
         * 800 ms apart. With the 2000 ms period, the second paused tick clears it, since its gap
         * is 2000 ms.
         */
        private boolean paused = false;
        private int countdown = 0;

        public void run() {
            try {
                if (inReceive) return;

                if (paused) {
                    long now = System.currentTimeMillis();
                    if (lastTick != 0) {
                        if (now - lastTick > 800) {
                            paused = false;
                        }
                    }
                    lastTick = now;
                    return;
                }

                // runs the auto adjustment on the first tick and then every 308th tick
                if (countdown-- <= 0) {
                    try {
                        autoAdjustFilter();
                    } catch (Exception ignored) {
                    }
                    // The reset makes the next 307 ticks skip adjustment; at 2 s per tick, that is
                    // about 616 s between adjustments.
                    countdown = 307;
                    return;
                }

                // After the message is posted, pendingUpdate is cleared here as well, so the
                // message is not sent twice.
                if (pendingUpdate && sHandler != null) {
                    try {
                        sHandler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pendingUpdate = false;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Instance handler built in the constructor; it is separate from the static sHandler and
     * handles binder and client traffic.
     */
    private Handler uiHandler;

    /**
     * When isOppo is set, every existing flag is replaced by FLAG_FOREGROUND_SERVICE alone; a null
     * notification is ignored.
     */
    private void applyNotificationFlags(Notification notification) {
        if (isOppo) {
            if (notification != null) {
                notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            }
        }
    }

}

/*
 * Keeps one full-screen, touch-through tinted overlay view in static fields, and adds, relays or
 * removes it through a WindowManager that is cached on first use. showFloatWindow builds the
 * overlay once: it reuses layoutParams if they are set, reads the depth level and colour choice
 * from CacheFacade, then either sets the tint at once or fades it in from transparent over one
 * second. computeFilterColor maps a 0–100 depth and a colour choice to ARGB by linear
 * interpolation. When sleep mode is on, buildArgbColor adds a warm shift that depends on the time
 * of day. A non-null floatWindow is the only sign that the overlay is shown.
 */
package protect.eye.filterv.service;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import app.filter.support.CacheFacade;

import java.util.Calendar;
import java.util.Locale;

public class FilterState {
    /**
     * 记录窗口添加的悬浮窗
     */
    public static FloatWindowView floatWindow;
    /**
     * Shared by showFloatWindow and updateLayoutParams; showFloatWindow builds it only while it is
     * still null, and updateLayoutParams replaces it with a new object on each call.
     */
    public static WindowManager.LayoutParams layoutParams;
    /**
     * Cached by getWindowManager from the first Context passed in; later contexts are not
     * consulted.
     */
    private static WindowManager windowManager;
    /**
     * Last colour choice read from the cache; Color.WHITE is the default and falls into the
     * default branch of computeFilterColor.
     */
    public static int filterColor = Color.WHITE;

    private static int getWindowType() {
        // The window type depends only on the SDK level: Android O and later get one overlay type,
        // older versions another.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2006;
    }

    public static boolean isSleepMode() {
        int hour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
        // True only when the cached flag is set and the local hour is 19–23 or 0–7; e.g. 07:45
        // counts (hour 7) but 08:00 does not.
        return CacheFacade.getBoolean("isHelpSleeping", false) && ((19 <= hour) || (hour <= 7));
    }

    // 获取滤镜深浅设置
    private static int getFilterCount(Context context) {
        // A missing key yields 45, and getInt also defaults to 45, so any absent value maps to the
        // same mid-depth level.
        Object cacheFilter = CacheFacade.getItem("filtercount");
        return cacheFilter != null
                ? CacheFacade.getInt("filtercount", 45)
                : 45;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // If the resource is not found, the lookup throws and the catch turns that into a
            // height of 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            return 0;
        }
    }

    // 获取屏幕高度
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 移除悬浮窗
     */
    public static void removeFloatWindow(Context context) {
        if (floatWindow != null) {
            WindowManager wm = getWindowManager(context);
            wm.removeView(floatWindow);
            // Cleared after removal so that isFloatWindowShowing reports false and the next
            // showFloatWindow creates a new view.
            floatWindow = null;
        }
    }

    /**
     * 从缓存加载滤色值
     */
    public static int loadFilterColor(Context context) {
        // Updates the shared filterColor as a side effect as well as returning it.
        return filterColor = CacheFacade.getInt("color", Color.WHITE);
    }

    public static void updateLayoutParams(Context context) {
        // A new params object replaces the shared one on each call, and an attached overlay is
        // relaid with it below.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowType();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.alpha = 0.8f;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Adds the navigation bar height and 300 extra pixels to the screen height so the tint
        // reaches past the visible area; e.g. 2000 + 120 + 300 = 2420 px.
        layoutParams.height = getScreenHeight(context) + getNavigationBarHeight(context) + 300;
        // Relays only an overlay that is already attached; otherwise the new params wait for the
        // next showFloatWindow.
        if (isFloatWindowShowing()) {
            getWindowManager(context).updateViewLayout(floatWindow, layoutParams);
        }
    }

    public static void showFloatWindow(Context context) {
        showFloatWindow(context, false);
    }

    /**
     * 创建悬浮窗并添加到窗口
     */
    @SuppressLint("NewApi")
    public static void showFloatWindow(Context context, boolean isAnimation) {
        WindowManager wm = getWindowManager(context);
        // Does nothing when an overlay already exists, so repeated calls neither duplicate the
        // view nor change its colour.
        if (floatWindow == null) {
            floatWindow = new FloatWindowView(context);
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                layoutParams.type = getWindowType();
                layoutParams.format = PixelFormat.TRANSLUCENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    layoutParams.alpha = 0.8f;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = getScreenHeight(context) + getNavigationBarHeight(context) + 300;
            }
            floatWindow.setIconBitmap(null);
            floatWindow.setParams(layoutParams);
            int cacheFilter = getFilterCount(context);
            filterColor = loadFilterColor(context);
            if (isAnimation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The end colour is stored in the cache and in FloatWindowService before the fade
                // starts, so other code sees the target while the animation runs.
                int endColor = computeFilterColor(cacheFilter, filterColor, isSleepMode());
                CacheFacade.putInt("gradual_color", endColor);
                FloatWindowService.currentColor = endColor;
                // Animates the view's color property from fully transparent to the target;
                // ArgbEvaluator interpolates each channel rather than the packed int.
                ObjectAnimator animator = ObjectAnimator.ofInt(floatWindow,
                        "color", 0x00000000, endColor);
                animator.setEvaluator(new ArgbEvaluator());
                // A level change that starts during the fade-in stops it, so the overlay ends at
                // that level.
                animator.setAutoCancel(true);
                animator.setDuration(1000);
                animator.start();
            } else {
                floatWindow.setBackgroundColor(
                    computeFilterColor(cacheFilter, filterColor, isSleepMode()));
            }
            try {
                // If addView throws, the catch clears the cached state flag and floatWindow so
                // that a later call can try again.
                wm.addView(floatWindow, layoutParams);
                CacheFacade.putBoolean("state", true);
            } catch (Exception e) {
                Log.e("MyWindowManager", "仍未有权限");
                CacheFacade.removeItem("state");
                floatWindow = null;
            }
        }
    }

    /**
     * 是否有悬浮窗显示在屏幕上。
     * @return 有悬浮窗显示在桌面上返回true，没有的话返回false。
     */
    public static boolean isFloatWindowShowing() {
        return floatWindow != null;
    }

    // 获取 DisplayMetrics 对象
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Looks up the system service on every call instead of using the cached windowManager.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    // 计算color色值
    public static int computeFilterColor(int progress, int filterColor, boolean isSleeping) {
        // Passes realRatio 1, so in sleep mode red gets the full 30% boost at night.
        return computeFilterColor(progress, filterColor, 1, isSleeping);
    }

    /**
     * @param realRatio
     * 实量比例
     */
    public static int computeFilterColor(int progress, int filterColor,
                                         double realRatio, boolean isSleeping) {
        // 最小0
        int startColor = 0x00000000;
        float CHG_ALPHA_END = 200f, RED_BASE = 50f, RED_END = 60f, GREEN_BASE = 180f, GREEN_END = 90f, BLUE_BASE, BLUE_END = 0f;
        // Clamps progress to 0–100 so the interpolation ratio stays within 0–1; e.g. 150 becomes
        // 100.
        if(progress < 0) {
            progress = 0;
        } else if(progress > 100) {
            progress = 100;
        }
        // Sleep mode forces the default palette, whatever colour was chosen.
        if(isSleeping) {
            filterColor = Color.WHITE;
        }
        // Each case sets the start (BASE) and end (END) value of each channel and the maximum
        // alpha; BLUE_BASE is assigned in every branch, and every choice except 4 caps alpha at
        // 160 instead of 200.
        switch (filterColor) {
            case 1: {
                BLUE_BASE = 0f;
                RED_END = 90f;
                RED_BASE = 180f;
                CHG_ALPHA_END = 160f;
                break;
            }
            case 2: {
                BLUE_BASE = 0f;
                RED_BASE = 180f;
                CHG_ALPHA_END = 160f;
                break;
            }
            case 3: {
                RED_END = 130f;
                GREEN_END = 25f;
                BLUE_BASE = 0f;
                RED_BASE = 200f;
                CHG_ALPHA_END = 160f;
                GREEN_BASE = 0f;
                break;
            }
            case 4: {
                BLUE_BASE = 0f;
                RED_END = 0f;
                GREEN_END = 0f;
                GREEN_BASE = 50f;
                break;
            }
            default: {
                BLUE_BASE = 60f;
                RED_END = 80f;
                GREEN_END = 50f;
                RED_BASE = 200f;
                CHG_ALPHA_END = 160f;
                break;
            }
        }
        // Linear interpolation from each BASE to its END; e.g. the default palette at progress 50
        // gives alpha 80, red 140, green 115 and blue 30.
        double gradualRatio = progress / 100.0D;
        int alpha = (int) (startColor + (CHG_ALPHA_END - startColor) * gradualRatio);
        int gradualRed = (int) (RED_BASE + (RED_END - RED_BASE) * gradualRatio);
        int gradualGreen = (int) (GREEN_BASE + (GREEN_END - GREEN_BASE) * gradualRatio);
        int gradualBlue = (int) (BLUE_BASE + (BLUE_END - BLUE_BASE) * gradualRatio);
        return buildArgbColor(alpha, gradualRed, gradualGreen, gradualBlue,
                realRatio, isSleeping);
    }

    private static int buildArgbColor(int alpha, int red, int green, int blue,
                                      double realRatio, boolean isSleeping) {
        // Outside sleep mode the interpolated channels are used unchanged.
        if(!isSleeping) {
            return Color.argb(alpha, red, green, blue);
        }
        // 当前日历对象
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // 获取当前小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // e.g. set 15:01 as hour 15
        // 获取当前分钟
        int minute = calendar.get(Calendar.MINUTE);
        // From 21:00 to 03:59 the full shift applies, with green ×0.7 and red ×(1 + 0.3 ×
        // realRatio); e.g. red 140 with ratio 1 becomes 182, truncated to int by the compound
        // assignment.
        if(21 <= hour || hour < 4) {
            green *= 0.7;
            red *= 1 + 0.3 * realRatio;
        } else {
            double fraction;
            // From 04:00 to 07:59 the shift fades linearly. At 06:00, fraction is 0.5, so green is
            // x0.85 and red is x(1 + 0.15 x realRatio).
            if(4 <= hour && hour < 8) {
                double minutes = (hour - 4) * 60 + minute;
                // 转换占比
                fraction = minutes / (4 * 60); // convert time
                green *= 0.7 + fraction * 0.3;
                red *= 1 + 0.3 * realRatio * (1 - fraction);
            } else if(19 <= hour) {
                // From 19:00 the shift ramps up over two hours; at 20:00 fraction is 0.5, so green
                // is ×0.85 and red ×(1 + 0.15 × realRatio).
                double minutes = (hour - 19) * 60 + minute;
                // 转换占比
                fraction = minutes / (2 * 60); // convert time
                green *= 1 - fraction * 0.3;
                red *= 1 + 0.3 * realRatio * fraction;
            }
        }
        return Color.argb(alpha, red, green, blue);
    }
}

/*
 * Stand-in for the GDT splash ad (README): a fetch loads a blank placeholder ad when the SDK was
 * initialised (onNoAD otherwise); showing it puts a blank view in the container, presents it, ticks
 * once a second and dismisses it after SHOW_MILLIS.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadAdParams loadAdParams;
    private int developerLogo;

    /**
     * posId and fetchDelay are ignored here; the real SDK loads for that placement and treats
     * fetchDelay as its fetch timeout.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(activity, posId, listener, fetchDelay);
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setDeveloperLogo(int logo) {
        developerLogo = logo;
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (GDTAdSdk.isInitialised()) {
                    // The expiry is fixed at 30 minutes from now, not a time set by a server.
                    listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
                } else {
                    listener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }

    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    public void showAd(ViewGroup container) {
        View blank = new View(activity);
        blank.setBackgroundColor(Color.LTGRAY);
        container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
            final long millisUntilFinished = left;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onADTick(millisUntilFinished);
                }
            }, SHOW_MILLIS - left);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_MILLIS);
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }

    public String getECPMLevel() {
        return "";
    }

    /**
     * This gives a fixed -1 whatever ad loaded, whereas the real SDK reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<String, Object>();
    }
}

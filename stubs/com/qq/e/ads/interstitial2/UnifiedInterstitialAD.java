/*
 * Stand-in for the GDT interstitial ad (README): a load receives and renders a blank placeholder ad
 * when the SDK was initialised (onNoAD otherwise); show() opens it as a blank dialog, and closing
 * that dialog closes the ad.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadAdParams loadAdParams;
    private VideoOption videoOption;
    private boolean loaded;
    private Dialog dialog;

    /**
     * posId is ignored here; the real SDK loads ads for that placement id.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The parameters and video option are only stored and never sent or applied, unlike the real
     * SDK, which uses them in its ad request.
     */
    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialised()) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        View blank = new View(activity);
        blank.setBackgroundColor(Color.LTGRAY);
        dialog = new Dialog(activity);
        dialog.setContentView(blank);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onADClosed();
            }
        });
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Receives the SDK's interstitial ad events for ConfigActivity and ties them to that activity's
 * dialogs. Only three events act. A failed load or render dismisses the loading dialog. A
 * successful render dismisses it, shows a long toast and then opens the result dialog. Every other
 * callback only steps a local selector loop until its return case and leaves all state alone.
 * Both dialogs are reached through ConfigActivity's static getLoadingDialog and getResultDialog
 * accessors.
 */
package protect.eye.filterv;

import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

class InterstitialAdListener implements UnifiedInterstitialADListener {//插屏广告
    /**
     * Activity passed to the static dialog accessors; it is held for the listener's lifetime.
     */
    final ConfigActivity activity;

    InterstitialAdListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {//广告成功加载
        String state = "\u06df\u06df\u06e1\u06d8\u06d7\u06d8\u06e6\u06d8\u06dc\u06dc\u06e1\u06e2\u06eb\u06ec\u06d8\u06e1\u06e0";
        while (true) {
            // The hash of the selector string, mixed with two constants, picks the case. The
            // reassigning case hands on a new string and only the return case exits, so any string
            // that maps to no case spins the default branch forever.
            switch (state.hashCode() ^ 0x31d ^ 0x498f3492) {
                case -511469596:
                    state = "\u06e4\u06e0\u06da\u06da\u06df\u06d8\u06d8\u06e2\u06e1\u06e7\u06df\u06e5\u06df\u06ec\u06d6\u06df\u06ec\u06e4\u06e4\u06d9\u06ec\u06eb";
                    continue;
                case -330513854:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onADExposure() {//广告显示
        String state = "\u06da\u06e8\u06db\u06e7\u06e6\u06e1\u06d8\u06d9\u06e7\u06da\u06e8\u06eb\u06e7\u06e6\u06eb\u06d6\u06d8\u06e0\u06e2\u06eb";
        while (true) {
            // Same loop shape as onADReceive; no ad or dialog state changes here.
            switch (state.hashCode() ^ 0xfe ^ 0xc6e62fd1) {
                case -381402328:
                    state = "\u06d6\u06e8\u06d9\u06d7\u06d8\u06e7\u06d8\u06e2\u06e1\u06e1\u06d8\u06d8\u06ec\u06e1\u06e2\u06e6\u06e2\u06d8\u06da\u06ec\u06ec\u06ec";
                    continue;
                case 1695173957:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {//广告失败加载
        // On failure only the loading dialog closes; the result dialog is not shown and no retry
        // is made. Any exception from the accessor or from dismiss is swallowed, so a missing or
        // already closed dialog cannot crash the callback.
        try {
            ConfigActivity.getLoadingDialog(this.activity).dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onADClicked() {//广告点击
        String state = "\u06e2\u06e8\u06e2\u06da\u06e1\u06e5\u06d8\u06e2\u06d7\u06db\u06e7\u06e7\u06e1\u06e5\u06d8\u06e6\u06d8\u06dc\u06dc\u06db\u06db\u06da\u06d9";
        while (true) {
            // Clicks change nothing here; the loop just runs to its return.
            switch (state.hashCode() ^ 0xd0 ^ 0x322cdb55) {
                case 1373633552:
                    state = "\u06e5\u06d8\u06db\u06d8\u06db\u06d8\u06d9\u06e6\u06e5\u06d8\u06dc\u06df\u06e6\u06d8\u06e7\u06e4\u06db\u06d7\u06dc\u06e6\u06d8";
                    continue;
                case 1453504182:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onADClosed() {//广告关闭
        String state = "\u06db\u06d9\u06e1\u06e7\u06e6\u06dc\u06d8\u06e1\u06d7\u06dc\u06e6\u06d7\u06db\u06d6\u06ec\u06e7\u06d9\u06d8\u06df\u06d6\u06eb\u06e5\u06e8\u06e1\u06dc\u06d8\u06df\u06e5\u06e2";
        while (true) {
            // Closing the ad does not reopen or reset any dialog; the result dialog is shown from
            // onRenderSuccess, not here.
            switch (state.hashCode() ^ 0x39 ^ 0x91b4b99c) {
                case -54763603:
                    state = "\u06d9\u06e0\u06e8\u06d8\u06e6\u06ec\u06e1\u06dc\u06e7\u06db\u06e4\u06e0\u06eb\u06d6\u06e6\u06d9\u06d9\u06e0\u06e1\u06d7\u06d8\u06e4";
                    continue;
                case 266044202:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onADLeftApplication() {//成功进入后台
        String state = "\u06e1\u06e0\u06e6\u06d8\u06eb\u06d7\u06d8\u06dc\u06e1\u06e5\u06d8\u06df\u06ec\u06ec\u06e0\u06ec\u06e5\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x294 ^ 0xfe4cce5) {
                case -30822438:
                    state = "\u06d9\u06e4\u06e6\u06e8\u06db\u06e7\u06e6\u06d7\u06e2\u06e7\u06dc\u06e0\u06e2\u06ec\u06db\u06e8\u06db\u06db\u06dc\u06e5\u06e6\u06d8\u06dc\u06d8\u06df\u06ec\u06d6\u06d6\u06d8";
                    continue;
                case 942498555:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onADOpened() {//广告弹出
        String state = "\u06e4\u06ec\u06e8\u06d8\u06e0\u06e2\u06e1\u06d8\u06d7\u06d7\u06e8\u06d7\u06d9\u06d6\u06da\u06d8\u06d8\u06e8\u06d6\u06db\u06d8\u06df\u06e2\u06d9\u06dc";
        while (true) {
            switch (state.hashCode() ^ 0xc1 ^ 0x696e3f71) {
                case -1971834114:
                    state = "\u06da\u06dc\u06e5\u06d8\u06da\u06d9\u06da\u06db\u06e6\u06d8\u06d8\u06df\u06da\u06e6\u06d8\u06da\u06e2\u06e5";
                    continue;
                case -1926676881:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onRenderSuccess() {
        // Dismiss and toast share one try, so a failure in either is dropped without stopping the
        // result dialog below.
        try {
            ConfigActivity.getLoadingDialog(this.activity).dismiss();
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity,
                    "\u5f00\u53d1\u4e0d\u6613\uff0c\u770b\u5b8c\u5c0f\u89c6\u9891\u80fd\u5e2e\u52a9\u91ce\u751f\u7a0b\u5e8f\u733f\u5403\u4e0a\u53e3\u7cae",
                    1).show();
        } catch (Exception e) {
        }
        // This call sits outside the try, so the result dialog opens even if dismiss or the toast
        // threw, while an exception from show itself reaches the caller.
        ConfigActivity.getResultDialog(this.activity).show();
    }

    @Override
    public void onRenderFail() {//渲染失败
        // As in onNoAD, a failed render closes the loading dialog; then the body steps its loop.
        try {
            ConfigActivity.getLoadingDialog(this.activity).dismiss();
        } catch (Exception e) {
        }
        String state = "\u06e6\u06e7\u06e6\u06d8\u06d9\u06e4\u06e1\u06d8\u06e2\u06e2\u06e6\u06d8\u06eb\u06df\u06e5\u06db\u06d6\u06e0\u06e2\u06e1\u06e5\u06d8\u06e4\u06db\u06da\u06e5\u06eb\u06df\u06db\u06e1\u06e0";
        while (true) {
            switch (state.hashCode() ^ 0x1e2 ^ 0x4ae11356) {
                case -632567932:
                    return;
                case 153917603:
                    state = "\u06d9\u06e6\u06e2\u06e6\u06e1\u06da\u06dc\u06e4\u06e1\u06d8\u06d6\u06e8\u06e0\u06e1\u06eb\u06d8\u06d8\u06e1\u06e4\u06e8\u06d8\u06d7\u06db\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onVideoCached() {
        String state = "\u06d9\u06d6\u06e6\u06d7\u06df\u06e1\u06d8\u06db\u06eb\u06db\u06e4\u06da\u06dc\u06d8\u06d6\u06e4\u06da\u06e6\u06e6\u06d6\u06d8\u06eb\u06e1\u06da\u06d8\u06e1\u06db";
        while (true) {
            // Caching the video triggers no dialog change.
            switch (state.hashCode() ^ 0x203 ^ 0x442e37d0) {
                case -1763436940:
                    state = "\u06da\u06d9\u06e8\u06d8\u06e8\u06d9\u06e6\u06d8\u06dc\u06d7\u06dc\u06e8\u06e0\u06e5\u06e0\u06d9\u06d8";
                    continue;
                case 1547779122:
                    return;
                default:
                    continue;
            }
        }
    }
}

/*
 * Shows a launch screen with a rotating eye-care tip, then loads and displays a splash ad or moves
 * on to ConfigActivity, or sends first-time users to GuideActivity. Focus changes decide which
 * path runs. The splash-ad SDK reports back through the SplashADListener callbacks, which show the
 * ad once it loads and hand off when it is dismissed or fails. Navigation goes through proceed(),
 * which only leaves on its second call since the last pause, so the resume call plus one ad or
 * focus outcome is needed. The static MyApp.lastAdTime is shared across launches to space ads more
 * than a minute apart.
 */
package protect.eye.filterv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.filter.support.PrefsUtil;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class KaipingActivity extends Activity implements SplashADListener, View.OnClickListener {
    private ViewGroup adContainer;
    private SplashAD splashAd;
    private ImageView logoView;
    /**
     * Selects the full-screen variants in fetchSplashAd, createSplashAd and onADLoaded; false
     * means the container-sized calls.
     */
    private boolean fullScreen = false;
    private String tipsText;
    /**
     * Gate used by proceed(): reset to false on every pause and set true by the first proceed()
     * call; a proceed() call while it is true navigates.
     */
    public boolean navigated = false;

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     */
    private void fetchSplashAd(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener) {

        // Only fetches here; the ad is placed into the container later, in onADLoaded.
        splashAd = createSplashAd(activity, posId, adListener, null, null);
        if (fullScreen) {
            splashAd.fetchFullScreenAdOnly();
        } else {
            splashAd.fetchAdOnly();
        }
        // Stamping lastAdTime at fetch time starts the spacing that isAdDue checks on the next
        // focus gain.
        MyApp.lastAdTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaiping_ad);

        // The tips are one string separated by semicolons, so the split yields six tips.
        tipsText = "找一个光线良好的地方学习;用眼30分钟要休息一下;每日户外活动两小时，预防近视;高度近视注意避免剧烈运动;环境光过暗也会影响视力;晚上使用手机、平板也得开灯！";
        int tipsIndex = PrefsUtil.getDefaultInt(this, "splash_tips_idx", 0);

        String[] tips = tipsText.split(";");
        TextView tview = (TextView) findViewById(R.id.text_tips);
        if (tips != null && tips.length > 0) {
            // The stored index rotates the tip on each launch: with six tips, a stored 7 becomes 7
            // % 6 = 1, shows the second tip and stores 2 for the next launch.
            tipsIndex %= tips.length;
            tview.setText(tips[tipsIndex]);
            PrefsUtil.putDefaultInt(this, "splash_tips_idx", (tipsIndex + 1) % tips.length);
        }

        adContainer = (ViewGroup) findViewById(R.id.splash_container);
        logoView = (ImageView) findViewById(R.id.app_logo);
    }

    /**
     * Returning true consumes back and home, so they do not leave this screen before proceed()
     * does; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建开屏广告
     *
     * @param activity     activity
     * @param posId        广告位id
     * @param adListener   开屏广状态监听器
     */
    protected SplashAD createSplashAd(Activity activity, String posId, SplashADListener adListener, Integer defaultImage, String developerLogo) {
        SplashAD ad;
        // A non-empty developerLogo picks the constructor that takes it. fetchSplashAd passes null
        // for both extras, so it gets the plain constructor with default image 0.
        if (!TextUtils.isEmpty(developerLogo)) {
            ad = new SplashAD(activity, posId, adListener, defaultImage == null ? 0 : defaultImage, developerLogo);
        } else {
            ad = new SplashAD(activity, posId, adListener, defaultImage == null ? 0 : defaultImage);
        }
        if (fullScreen) {
            // In full-screen mode the logo resource id comes from the launching intent's
            // developer_logo extra, or 0 when that extra is absent.
            ad.setDeveloperLogo(getIntent().getIntExtra("developer_logo", 0));
        }
        ad.setLoadAdParams(buildLoadParams("splash"));
        return ad;
    }

    /**
     * Wraps customKey as the custom_key entry of the developer-extra map sent with the ad request;
     * createSplashAd passes "splash".
     */
    LoadAdParams buildLoadParams(String customKey) {
        HashMap<String, String> extra = new HashMap<String, String>();
		extra.put("custom_key", customKey);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(extra);
        return loadAdParams;
    }

    /**
     * Two-step hand-off: the first call after a pause only sets navigated, and the next call
     * starts ConfigActivity and finishes this screen. For example, onResume sets navigated, and
     * then onADDismissed, a failed load or a focus change with no ad due makes the second call and
     * leaves.
     */
    private void proceed() {
        if (navigated) {
            Intent intent = new Intent(this, ConfigActivity.class);
            startActivity(intent);
            finish();
        }
        navigated = true;
    }
    
    /** 广告点击 */
    @Override
    public void onADClicked() {
    }

    /** 广告消失 */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal is the second proceed() call after onResume, so the app moves on once the ad
        // closes.
        proceed();
    }

    /** 广告加载完成 */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + "" + splashAd.getECPMLevel() + "" + splashAd.getECPM() + ", testExtraInfo:" + splashAd.getExtraInfo().get(""));
        // Marks in the app-wide flag that an ad loaded; onNoAD clears it again.
        MyApp.adLoaded = true;
        if (fullScreen) {
            // The fetch only loaded the ad; this places it into adContainer.
            splashAd.showFullScreenAd(adContainer);
        } else {
            splashAd.showAd(adContainer);
        }
    }

    /** 广告曝光 */
    @Override
    public void onADExposure() {

    }

    /** 广告展示成功调用此方法 */
    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        // The app logo is hidden once the ad is on screen.
        logoView.setVisibility(View.INVISIBLE);
    }

    /** 倒计时回调，返回广告还将被关闭的剩余时间。*/
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "");
    }

    @Override
    public void onClick(View v) {
    }

    /** 拉取广告出错 */
    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        MyApp.adLoaded = false;
        // proceed() runs 500 ms later on the main thread through adContainer's message queue. It
        // acts as the second call after onResume.
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                proceed();
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting here means that, after returning from another screen, onResume must call
        // proceed() again before any callback can navigate.
        navigated = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1024 retries the ad fetch; any other code moves on through proceed().
        if (requestCode == 1024) {
            fetchSplashAd(this, adContainer, ConfigActivity.bannerPosId, this);
        } else {
            proceed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // First of the two proceed() calls; it only arms navigation unless a call was already made
        // since the last pause.
        proceed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time focus is regained. The started flag in the "user" preferences separates
        // returning users from a first launch.
        if (hasFocus) {
            SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
            boolean started = prefs.getBoolean(ConfigActivity.startedKey, false);
            if(started){
                if(isAdDue()){
                    // A returning user gets an ad only if more than a minute has passed since
                    // lastAdTime; otherwise proceed() makes the second call and leaves.
                    fetchSplashAd(this, adContainer, ConfigActivity.bannerPosId, this);
                }else{
                    proceed();
                }
            }else{
                // Pushes lastAdTime five minutes ahead, so with isAdDue's 60-second threshold no
                // splash ad is due until six minutes after this first launch.
                MyApp.lastAdTime = System.currentTimeMillis() + 300*1000;
                Intent intent = new Intent(this, GuideActivity.class);
                startActivity(intent);
                finish();
            }
        }        
    }

    /**
     * Returns true and restamps lastAdTime when more than 60000 ms have passed. With a stamp of 0,
     * a time of 61000 gives true, while a time of 60000 gives false because the test is strictly
     * greater.
     */
    private boolean isAdDue(){
        long ts = System.currentTimeMillis();
        if(ts - MyApp.lastAdTime > 60*1000){
            MyApp.lastAdTime = ts;
            return true;
        }
        return false;
    }
}

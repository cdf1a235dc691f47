/*
 * On create, sets up the QQ and WeChat API objects, reads the ad window url and title from the
 * intent and builds the listeners. When "autoLogin" is set, it starts a login at once: WeChat if
 * the installed app supports the API, otherwise a QQ login, or a user-info fetch when the QQ
 * session is already valid. QQ results arrive through onActivityResult and go to qqLoginListener.
 * registQqUser hands an openid and user info to UCenterService.registOrLogin with a
 * RegistUserCallback. Back key, touch and destroy all hide the loading dialog and may relaunch the
 * ad window with the saved url.
 */
package com.mineto.third;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mineto.activity.MineToApplication;
import com.mineto.adwindow.AdWindowLauncher;
import com.mineto.adwindow.R;
import com.mineto.service.ServiceFactory;
import com.mineto.service.ucenter.RegisterSource;
import com.mineto.service.ucenter.UCenterService;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import protect.eye.third.AppIdConfig;
import protect.eye.third.wx.WxLoginHelper;

/**
 * Overlay screen offering QQ and WeChat login; a static instance reference, cleared when it is
 * destroyed, lets other classes reach the active screen.
 */
public class ThirdLoginActivity extends Activity {

	/**
	 * showLoading uses this as the dialog context, so it must be set before any loading dialog is
	 * shown.
	 */
	public static ThirdLoginActivity instance = null;
	// QQ
	Tencent tencent;
	IUiListener qqLoginListener;
	IUiListener userInfoListener;
	UserInfo userInfo;

	/**
	 * Passed as the permission scope to tencent.login.
	 */
	String scope = "all";

	/**
	 * 提示正在加载
	 */
	private ProgressDialog loadingDialog;

	// 微信
	IWXAPI wxApi;
	/**
	 * From the "myUrl" and "myTitle" extras; either may be null. Used only to relaunch the ad
	 * window on leaving.
	 */
	String url;
	String title;

	private UCenterService uCenterService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login);
		// Set before the autoLogin branch below, which may call showLoading and needs instance.
		instance = this;

		// qq
		tencent = Tencent.createInstance(AppIdConfig.getQqAppId(this), this);

		// wx
		wxApi = WXAPIFactory.createWXAPI(this, // 上下文信息
				AppIdConfig.getWxAppId(this), // APPID
				true); // 是否校验签名

		Intent intent = getIntent();

		// 这里获取到url一般就是adwindow里的url
		url = intent.getStringExtra("myUrl");
		title = intent.getStringExtra("myTitle");
		// 初始化view
		try {
			// Must run before autoLogin: it creates qqLoginListener and userInfoListener, which
			// the QQ calls below pass on.
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 是否自动登录
		if (getIntent().getBooleanExtra("autoLogin", false)) {

			// 微信登录
			if (wxApi.isWXAppSupportAPI()) {
				WxLoginHelper.login(wxApi, ThirdLoginActivity.this);
			}
			// QQ登录
			else if (!tencent.isSessionValid()) {
				showLoading();
				tencent.login(this, scope, qqLoginListener);
			} else if (tencent.isSessionValid()) {
				userInfo = new UserInfo(this, tencent.getQQToken());
				userInfo.getUserInfo(userInfoListener);
			}
		}

		findViewById(R.id.btn_qq_login).setOnClickListener(
				new QqLoginClickListener(this));

		findViewById(R.id.btn_wx_login).setOnClickListener(
				new WxLoginClickListener(this));

		// 初始化界面
		MineToApplication.addActivity(this); 

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to the ad window page when one was passed in (onDestroy does it when a
		// reload is pending), then closes; the loading dialog is dismissed first so it does not
		// outlive the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (!TextUtils.isEmpty(url) && !MineToApplication.needReload) {
				AdWindowLauncher.launch(ThirdLoginActivity.this, url, title,
						Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			this.hideLoading();
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes it with a fade instead of the default
		// transition.
		this.finish();
		overridePendingTransition(R.anim.umeng_socialize_fade_in,
				R.anim.umeng_socialize_fade_out);
		return super.onTouchEvent(event);
	}

	// 回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only these two request codes go to the Tencent SDK with the QQ login listener; every
		// code still reaches super.
		if (requestCode == 11101
				|| requestCode == 10102) {

			Tencent.onActivityResultData(requestCode, resultCode, data,
					qqLoginListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	void registQqUser(String openId, String userInfo) {
		// Relies on uCenterService from initViews. If ServiceFactory.get threw there, the field
		// stays null.
		uCenterService.registOrLogin(openId, RegisterSource.qq.name(), userInfo,
				new RegistUserCallback(ThirdLoginActivity.this));
	}

	private void initViews() {
		qqLoginListener = new QqLoginListener(this);
		userInfoListener = new UserInfoListener(this);
		try {
			uCenterService = ServiceFactory.get(UCenterService.class, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		((RelativeLayout) findViewById(R.id.activity_third_main))
				.setOnTouchListener(new TouchDismissListener(this));

		((ImageView) findViewById(R.id.activity_third_close))
				.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * 显示正在加载
	 */
	public void showLoading() {
		try {
			// A new dialog is created only when none is showing, so repeated calls do not stack
			// dialogs.
			if (loadingDialog == null || !loadingDialog.isShowing()) {
				loadingDialog = ProgressDialog.show(
						ThirdLoginActivity.instance, "", "Loading...");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hideLoading() {
		try {
			if (loadingDialog != null && loadingDialog.isShowing())
				loadingDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Cleared even if dismiss throws, so the next showLoading always builds a fresh
			// dialog.
			loadingDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Together with onKeyDown's needReload test, a back press relaunches the ad window at most
		// once: there when no reload is pending, here when one is. This launch happens whether or
		// not url is empty.
		if (MineToApplication.needReload) {
			// 点击关闭登录回到网页时刷新
			AdWindowLauncher.launch(this, url, title, Intent.FLAG_ACTIVITY_NEW_TASK);

		}
		hideLoading();
		MineToApplication.removeActivity(this);
		// Cleared only if still this, so a newer instance set by a later onCreate is not erased
		// when an older one is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}

/*
 * Shows a settings panel that flips in each time the activity resumes, with toggles, a link to
 * ConfigActivity, rating, sharing and a full exit. initViews must run before setListeners, because
 * the listeners attach to the views it looks up. initViews also reads the on/off flags from
 * CacheFacade, so the icons, text colours and the autoStartOff/autoFilterOff fields start out
 * matching. The firstLaunch flag is set in showFlipIn when no "trans" extra is present, and it
 * decides whether a touch, a back press or a panel tap flips the panel out or closes the activity.
 * Sharing draws text onto a bundled image, stores it in the media store and hands it to a chooser.
 */
package protect.eye.filterv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.OutputStream;

import app.filter.support.CacheFacade;
import app.filter.support.ShareLinks;
import protect.animation.Flipper;
import protect.eye.filterv.service.FloatWindowService;

/**
 * Settings screen that flips in over the caller and flips back out; it edits the auto-start flag
 * in CacheFacade, which the boot receiver reads.
 */
public class SettingActivity extends Activity {

	Button closeButton;
	RelativeLayout autoStartLayout;
	RelativeLayout autoBoxLayout;
	Flipper flipper;
	ImageView autoStartIcon;
	ImageView autoFilterIcon;
	RelativeLayout exitLayout;
	TextView autoStartText;
	TextView autoFilterText;
	com.mineto.adwindow.AdWindow adWindow;
	/**
	 * In-memory copy of the stored "bootAuto" flag, inverted (true means off); initViews sets it
	 * and AutoStartClickListener flips it together with the stored value.
	 */
	boolean autoStartOff = true;
	/**
	 * Set from the stored "isAuto" flag in initViews; no other code in this class changes it.
	 */
	boolean autoFilterOff = true;
	public ViewGroup settingLayout;
	String pendingCountry = null;
	/**
	 * Country code of the current locale, set in onCreate; shareImage picks the share link from
	 * it.
	 */
	protected String country = "CN";
	// True when the activity was not opened with the "trans" extra
	private boolean firstLaunch = false;
	Uri imageUri;

	private void setListeners() {
		closeButton.setOnClickListener(new CloseClickListener());

		autoStartLayout.setOnClickListener(new AutoStartClickListener());
		RelativeLayout rate = (RelativeLayout) findViewById(R.id.relative_rate);
		rate.setOnClickListener(new RateClickListener());

		autoBoxLayout.setOnClickListener(new AutoBoxClickListener());
		adWindow = new com.mineto.adwindow.AdWindow("ad_config",
				R.id.relative_FilterAd, (TextView) findViewById(R.id.textEyeProFilterAd),
				com.mineto.adwindow.ShowMode.DONT_SHOW_AFTER_COMPLETED, findViewById(R.id.relative_FilterAd),
				this, R.drawable.ic_launcher, false);
		adWindow.show();
		exitLayout.setOnClickListener(new ExitClickListener());
		RelativeLayout share = (RelativeLayout) findViewById(R.id.relative_share);
		share.setOnClickListener(new ShareClickListener());
		settingLayout.setOnClickListener(new SettingClickListener());
	}

	private void initViews() {
		settingLayout = (LinearLayout) findViewById(R.id.linear_setting);
		// Keeps the children's drawing caches after animations, since this layout is flipped in
		// and out repeatedly.
		settingLayout.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
		closeButton = (Button) findViewById(R.id.buttonCLose2);
		autoStartLayout = (RelativeLayout) findViewById(R.id.relative_auto_start);
		autoBoxLayout = (RelativeLayout) findViewById(R.id.relative_auto_box);
		autoStartIcon = (ImageView) findViewById(R.id.image_auto_start);
		autoFilterIcon = (ImageView) findViewById(R.id.image_auto_filter);
		autoFilterText = (TextView) findViewById(R.id.textViewautoFilter);
		autoStartText = (TextView) findViewById(R.id.textViewautostart);
		exitLayout = (RelativeLayout) findViewById(R.id.relative_exit);
		// Auto-start counts as on when no "bootAuto" value is stored; white text marks on and grey
		// (155, 155, 155) marks off.
		if (CacheFacade.getBoolean("bootAuto", true)) {
			autoStartIcon.setBackgroundResource(R.drawable.start_on);
			autoStartText.setTextColor(Color.rgb(255, 255, 255));
			autoStartOff = false;
		} else {
			autoStartIcon.setBackgroundResource(R.drawable.start_off);
			autoStartText.setTextColor(Color.rgb(155, 155, 155));
			autoStartOff = true;
		}

		// The filter toggle counts as on only when "isAuto" exists and is true, so a missing entry
		// shows it as off.
		if (CacheFacade.hasItem("isAuto") && CacheFacade.getBoolean("isAuto", false)) {
			autoFilterIcon.setBackgroundResource(R.drawable.autofilter_on);
			autoFilterText.setTextColor(Color.rgb(255, 255, 255));
			autoFilterOff = false;
		} else {
			autoFilterIcon.setBackgroundResource(R.drawable.autofilter_off);
			autoFilterText.setTextColor(Color.rgb(155, 155, 155));
			autoFilterOff = true;
		}
	}

	private void showFlipIn() {
		// A missing intent or a missing or false "trans" extra marks a direct launch; this is the
		// only place the flag becomes true, so a later resume with "trans" does not clear it.
		if (getIntent() == null || !getIntent().getBooleanExtra("trans", false)) {
			Log.d("MoreContentAct", "isFirstAct");
			firstLaunch = true;
		}
		// Called from onResume, so the panel flips in again whenever the activity returns to the
		// front, for example after ConfigActivity closes.
		flipper = new Flipper(this, settingLayout);
		flipper.flipIn(settingLayout, 90, 0);
	}

	@SuppressLint("NewApi")
	final void flipBack() {
		// A fresh Flipper is made on each call, and flipOut gets the angles in the reverse order
		// (0, 90) of showFlipIn.
		flipper = new Flipper(this, settingLayout);
		flipper.flipOut(settingLayout, 0, 90);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.auto_setting);
		// If reading the locale throws, country keeps its "CN" default.
		try {
			country = getResources().getConfiguration().locale.getCountry();
		} catch (Exception e) {

		}
		// Initialised before initViews, which reads "bootAuto" and "isAuto" through CacheFacade.
		CacheFacade.init(getApplicationContext());
		initViews();
		setListeners();
	}

	protected void onResume() {
		showFlipIn();
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the press that starts a gesture acts, so one tap causes one flip or finish rather
		// than one per move event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!firstLaunch) {
				flipBack();
			} else {
				firstLaunch = false;
				finish();
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		// Same choice as a touch: flip out when the activity was opened with "trans", otherwise
		// let the default back handling close it.
		if (!firstLaunch) {
			flipBack();
		} else {
			firstLaunch = false;
			super.onBackPressed();
		}
	}

	private class AutoBoxClickListener implements OnClickListener {

		public void onClick(View v) {
			// On return from ConfigActivity, onResume flips this panel in again.
			startActivity(new Intent(SettingActivity.this, ConfigActivity.class));
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_left);
		}
	}

	private class AutoStartClickListener implements OnClickListener {

		public void onClick(View v) {
			// Each tap changes the field, the icon, the text colour and the stored "bootAuto"
			// value together so they stay in step.
			if (autoStartOff) {
				autoStartOff = false;
				autoStartIcon.setBackgroundResource(R.drawable.start_on);
				autoStartText.setTextColor(Color.rgb(255, 255, 255));
				CacheFacade.putBoolean("bootAuto", true);
			} else {
				autoStartOff = true;
				autoStartIcon.setBackgroundResource(R.drawable.start_off);
				autoStartText.setTextColor(Color.rgb(155, 155, 155));
				CacheFacade.putBoolean("bootAuto", false);
			}
		}
	}

	private class CloseClickListener implements OnClickListener {

		public void onClick(View v) {
			flipBack();
		}
	}

	private class ExitClickListener implements OnClickListener {

		public void onClick(View v) {
			// Mode 0 is MODE_PRIVATE; "show_notif" defaults to true, so the AdWindowUtils
			// notification call runs unless the value is stored as false.
			SharedPreferences prefs = getSharedPreferences("user_info", 0);
			boolean flag = prefs.getBoolean("show_notif", true);
			if (flag) {
				com.mineto.adwindow.AdWindowUtils.clearNotification(SettingActivity.this,
						FloatWindowService.class);
			}
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
					.cancel(1);
			// After notification id 1 is cancelled, FloatWindowService is stopped, and then finish
			// and System.exit end the whole process rather than just this screen.
			stopService(new Intent(SettingActivity.this,
					FloatWindowService.class));
			finish();
			System.exit(0);
		}
	}

	private class SettingClickListener implements OnClickListener {

		public void onClick(View v) {
			// A tap on the panel background behaves like a touch on the activity.
			if (!firstLaunch) {
				flipBack();
			} else {
				firstLaunch = false;
				finish();
			}
		}
	}

	public void rateApp() {
		try {
			// The market: scheme opens the store page for this package;
			// FLAG_ACTIVITY_NO_USER_ACTION keeps the launch from triggering onUserLeaveHint here.
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + getPackageName()))
					.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(rateIntent);
			// Counts the visit in the "times" preference.
			SharedPreferences userInfo = getSharedPreferences("user_info", 0);
			userInfo.edit().putInt("times", userInfo.getInt("times", 0) + 1).commit();
			return;
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(SettingActivity.this, R.string.playstore_not_found,
					Toast.LENGTH_SHORT).show();
		}
	}

	private class RateClickListener implements OnClickListener {

		public void onClick(View v) {
			rateApp();
		}
	}

	private class ShareClickListener implements OnClickListener {

		public void onClick(View v) {
			MobclickAgent.onEvent(SettingActivity.this,
					"eventid_setting_share");
			// The decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas can
			// only draw into a mutable bitmap.
			Bitmap icu = BitmapFactory.decodeResource(getResources(),
					R.drawable.guide_2_2).copy(Bitmap.Config.ARGB_8888, true);
			Canvas c = new Canvas(icu);
			// A translucent dark wash (alpha 88 of 255) darkens the image so the white text stands
			// out.
			c.drawColor(Color.argb(88, 2, 2, 42));
			Paint paint = new Paint();
			paint.setTextSize(38);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			// Three centred lines sit at x=480 and y=500, 550 and 600, 50 px apart at text size
			// 38; the coordinates are fixed pixels, so the text is horizontally centred only on a
			// bitmap about 960 px wide.
			c.drawText(getString(R.string.share_text1), 480, 500, paint);
			c.drawText(getString(R.string.share_text2), 480, 550, paint);
			c.drawText(getString(R.string.app_name), 480, 600, paint);
			shareImage(icu);
		}
	}

	public void shareImage(Bitmap bm) {
		MobclickAgent.onEvent(SettingActivity.this, "eventid_shares_pic");
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		String message = null;
		// Codes containing TW or HK use getFbLink, CN uses getWxLink and any other code uses
		// getOtherLink; with the "CN" default left by a failed locale read, getWxLink is chosen.
		if (country.contains("TW") || country.contains("HK"))
			message = ShareLinks.getFbLink(this);
		else if(country.contains("CN"))
			message = ShareLinks.getWxLink(this);
		else
			message = ShareLinks.getOtherLink(this);
		
		share.setType("image/jpeg");
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// The image is written to the media store once per activity instance (again after a failed
		// write); later shares reuse the same Uri and ignore the new bitmap.
		if (imageUri == null)
			try {
				imageUri = getContentResolver().insert(
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						values);

				OutputStream outstream = getContentResolver()
						.openOutputStream(imageUri);
				// Quality 100 is the highest JPEG quality setting.
				bm.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
				outstream.close();
			} catch (Exception e) {
				System.err.println(e.toString());
				imageUri = null;
			}

		// If storing the image failed, imageUri is null here and the share intent still goes out,
		// with a null EXTRA_STREAM.
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

		share.putExtra(Intent.EXTRA_TEXT, message);
		// The same message is also put under the "Kdescription" extra key.
		share.putExtra("Kdescription", message);
		startActivity(Intent.createChooser(share, getString(R.string.share_string)+getTitle()));
		SharedPreferences userInfo = getSharedPreferences("user_info", 0);
		// Sharing increments the same "times" counter that rateApp uses.
		userInfo.edit().putInt("times", userInfo.getInt("times", 0) + 1).commit();
	}
}

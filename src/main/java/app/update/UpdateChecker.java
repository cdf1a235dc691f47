/*
 * Compares the installed version name with a remote version from ConfigManager and, if the remote
 * one is higher, asks the user to update through an app store. checkUpdate parses both versions as
 * floats and calls showUpdateDialog. On confirm, that dialog opens the first installed store from
 * a fixed list, or a web page if none opens. showDownloadDialog is reached through handler message
 * 1 and offers a direct APK download through ApkDownloader instead. The silent flag only
 * suppresses the handler's toasts.
 */
package app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.filter.support.DialogHelper;

import com.qq.e.R;

import java.util.ArrayList;
import java.util.List;

import protect.eye.filterv.storage.ConfigManager;

public class UpdateChecker {
	Context context;
	boolean silent=false;

	public UpdateChecker(Context context,boolean silent)
	{
		this.context = context;
		this.silent=silent;
	}

	private String versionName;
	private  String newVersion;

	private void showUpdateDialog() {
		// The dialog helper needs an Activity; with any other context nothing is shown.
		if (this.context instanceof Activity && this.context!=null) {

			String updateDesc = ConfigManager
					.getInstance(this.context).getConfigValue(this.context, "newVersionDesc");

			DialogHelper.showChoiceDialog((Activity)this.context,"更新提醒",updateDesc,"立即更新","暂不更新",new DialogHelper.ConfirmListener() {
				@Override
				public void onResult(boolean isConfirm) {
					if(isConfirm==true)
					{
						// Stores are tried in this order; the first installed one that opens stops
						// the loop.
						String[] marketPackages = new String[]{
								"com.bbk.appstore",//vivo
								"com.oppo.market",//oppo
								"com.heytap.market",
								"com.xiaomi.market",//小米
								"com.huawei.appmarket",//华为
								"com.meizu.mstore",//魅族
								"com.lenovo.leos.appstore",//联想
								"com.tencent.android.qqdownloader",//应用宝
								"com.qihoo.appstore" ,//360手机助手
								"com.baidu.appsearch",
								"com.wandoujia.phoenix2",
								"com.dragon.android.pandaspace",
								"com.pp.assistant",
								"com.hiapk.marketpho",
						};
						boolean isSuccess = false;
						for (String pName : marketPackages
							 ) {
							if (UpdateChecker.this.isPackageInstalled(UpdateChecker.this.context,pName)) {
								// openMarket catches start failures and returns false, so the loop
								// moves on to the next store.
								isSuccess =     UpdateChecker.this.openMarket(UpdateChecker.this.context,pName);
								if (isSuccess) break;
							}
						}
						if (isSuccess == false) {
							Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=protect.eye.filterv");
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
						  UpdateChecker.this.context.startActivity(marketIntent);
						}

					}
				}
			});
		}
	}

	void showDownloadDialog() {
		new AlertDialog.Builder(context)
				.setTitle(
						context.getResources().getString(
								R.string.download_apk))
				.setMessage(ConfigManager
						.getInstance(context).getConfigValue(context, "newVersionDesc2"))
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								Log.i("CheckUpdate", "下载APK，更新");
								String appName = context.getResources().getString(
								R.string.app_name);
								String url = ConfigManager.getInstance(context).getConfigValue(context, "newVersionUrl2");
								// An empty URL sends message 4, so the handler shows a toast
								// instead of starting a download.
								if (url.length() == 0) {
									Message message = new Message();
									message.arg1 = 4;
									handler.sendMessage(message);
									return;
								}
								// With a null callback, ApkDownloader still launches the installer
								// on success.
								ApkDownloader.download(context,appName,url,null);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								Log.i("CheckUpdate", "取消版本更新！");
							}
						}).show();
	}

	public void checkUpdate() {
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;

			newVersion = ConfigManager.getInstance(context).getConfigValue(
					context,"newVersion2");
			if (newVersion == null
					|| newVersion.length() == 0) {
				newVersion = "0";
			}
			// Versions are compared as floats, so "1.10" parses as 1.1 and counts as lower than
			// "1.9". A version name that is not a number throws, and the outer catch logs the
			// failure. An empty remote value becomes "0", so it never counts as newer.
			float newAppVersion = Float.parseFloat(newVersion);
			float currAppVersion = Float.parseFloat(versionName);
			if (newAppVersion <= currAppVersion) {
				Log.i("CheckUpdate", "已经是最新版本");

			} else if (newAppVersion > currAppVersion) {
				Log.i("CheckUpdate", "发现新版本");
				try {
					showUpdateDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			Log.i("CheckUpdate", "failed to check update！");
		}
	}

	/**
	 * arg1 selects the action: 1 shows the download dialog, 2 shows the up-to-date toast, and 4
	 * shows the missing-URL toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.arg1) {
				case 1:
					try {
						showDownloadDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case 2:
					if (silent == false)
						Toast.makeText(context,
								context.getResources().getString(
										R.string.update_not_need), Toast.LENGTH_SHORT).show();
					break;
				case 4:
					if (silent == false)
						Toast.makeText(context,
								context.getResources().getString(
										R.string.install_gp), Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}

	};



	public boolean openMarket(Context context,String packageName)
	{

		try {
			// Always opens the details page for the same fixed package id; packageName only limits
			// which app may handle the intent.
			Uri uri = Uri.parse("market://details?id=protect.eye.filterv");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// 如果不设置android:targetPackage，则会弹出一个Dialog提示框，由用户选择跳转
			if (!TextUtils.isEmpty(packageName)) {
				intent.setPackage(packageName);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}
	}

	private List<String> installedPackageNames = null;
	/**
	 * Installed package names are read once per checker and cached, so later calls do not see apps
	 * installed or removed after that.
	 */
	public boolean isPackageInstalled(Context context,String packageName) {
		if (installedPackageNames == null) {
			PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

			installedPackageNames = new ArrayList<String>();
			if (pinfo != null) {
				for (int i = 0; i < pinfo.size(); i++) {
					String pn = pinfo.get(i).packageName;
					installedPackageNames.add(pn);
				}
			}
		}

		return installedPackageNames.contains(packageName);
	}
}

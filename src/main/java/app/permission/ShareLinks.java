/*
 * Supplies share text for three targets, preferring a value from the remote configuration and
 * falling back to the built-in default string.
 */
package app.permission;

import android.content.Context;

import protect.eye.filterv.storage.ConfigManager;

public class ShareLinks {
	public static String wxLink = "安卓护眼宝过滤有害光线 http://m.app.so.com/detail/index?pname=protect.eye&id=1585644";
	public static String fbLink = "安卓護眼寶過濾有害光 https://play.google.com/store/apps/details?id=protect.eye";
	public static String otherLink = "android Eye Protection filter unsafe light! https://play.google.com/store/apps/details?id=protect.eye";
	public static String wxAppId = "YOUR_WECHAT_APP_ID";
	
	/**
	 * Null and the empty string both count as absent, so an empty configured value still yields
	 * the default. The other two getters follow the same pattern with their own keys.
	 */
	public static String getFbLink(Context context){
		String onlineLink = ConfigManager.getInstance(context).getConfigValue(context, "on_line_para_fb_click_link");
		if(onlineLink==null||onlineLink.equals("")){
			onlineLink=fbLink;
		}
		return onlineLink;
	}
	
	public static String getWxLink(Context context){
		String onlineLink = ConfigManager.getInstance(context).getConfigValue(context, "on_line_para_wx_click_link");
		if(onlineLink==null||onlineLink.equals("")){
			onlineLink=wxLink;
		}
		return onlineLink;
	}
	
	public static String getOtherLink(Context context){
		String onlineLink = ConfigManager.getInstance(context).getConfigValue(context, "on_line_para_other_click_link");
		if(onlineLink==null||onlineLink.equals("")){
			onlineLink=otherLink;
		}
		return onlineLink;
	}
}

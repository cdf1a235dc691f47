/*
 * Supplies share texts for several targets. Each getter reads a value from ConfigManager and falls
 * back to a built-in text when that value is null or empty.
 */
package app.filter.support;

import android.content.Context;

import protect.eye.filterv.storage.ConfigManager;

// 分享链接
public class ShareLinks {

    // fb平台默认使用google play商店上的繁体分享文本
    public static String getFbLink( Context ctx ) {
        String ret = ConfigManager.getInstance(ctx).getConfigValue(ctx, "on_line_para_fb_click_link");
        // An empty string counts as unset, so a configured "" still yields traditionalShareText.
        if(ret == null || ret.equals(""))
            ret = traditionalShareText;
        return ret;
    }

    // 微信平台默认使用中文分享文本
    public static String getWxLink( Context ctx ) {
        String ret = ConfigManager.getInstance(ctx).getConfigValue(ctx, "on_line_para_wx_click_link");
        if(ret == null || ret.equals(""))
            ret = chineseShareText;
        return ret;
    }

    // 其它平台默认使用google商店地址
    public static String getOtherLink( Context ctx ) {
        String ret = ConfigManager.getInstance(ctx).getConfigValue(ctx, "on_line_para_other_click_link");
        if(ret == null || ret.equals(""))
            ret = englishShareText;
        return ret;
    }

    /**
     * Public static fields that the getters read at call time, so reassigning one changes later
     * fallbacks.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String chineseShareText = "安卓护眼宝过滤有害光线 http://m.app.so.com/detail/index?pname=protect.eye&id=1585644";
    public static String traditionalShareText = "安卓護眼寶過濾有害光 https://play.google.com/store/apps/details?id=protect.eye";
    public static String englishShareText = "android Eye Protection filter unsafe light! https://play.google.com/store/apps/details?id=protect.eye";
}

/*
 * Gives the QQ app id from a settable static field and the WeChat id from ShareLinks.wxAppId.
 */
package protect.eye.third;

import android.content.Context;

import app.filter.support.ShareLinks;

/**
 * The app's ids at QQ and WeChat.
 */
public class AppIdConfig {

    public static String qqAppId = "YOUR_QQ_APP_ID";

    public static String getQqAppId(Context context) {
        return qqAppId;
    }

    public static String getWxAppId(Context context) {
        return ShareLinks.wxAppId;
    }
}

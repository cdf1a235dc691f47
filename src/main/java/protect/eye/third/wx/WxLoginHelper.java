package protect.eye.third.wx;

import android.app.Activity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Asks the WeChat app to sign the user in; WeChat answers the app's entry screen.
 */
public class WxLoginHelper {

    public static void login(IWXAPI api, Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        api.sendReq(req);
    }
}

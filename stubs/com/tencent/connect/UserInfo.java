/*
 * Stand-in for the QQ profile request (README): QQ's profile server can't be had, so the profile
 * it answers holds only what the session knows, the user's openid.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token.getAccessToken() == null) {
            listener.onError(new UiError(100030, "not signed in"));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("openid", token.getOpenId()));
        } catch (Exception e) {
            listener.onError(new UiError(-4, String.valueOf(e.getMessage())));
        }
    }
}

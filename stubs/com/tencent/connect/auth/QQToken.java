/*
 * Part of the QQ sign-in stand-in (README): the signed-in QQ session.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Keeps only the token; the real QQ SDK's QQToken.setAccessToken also takes an expiry time.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}

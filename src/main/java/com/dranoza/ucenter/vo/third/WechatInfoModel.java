/*
 * Holds a WeChat user profile in public fields, with sex as an int and the privilege list private;
 * toString lists the fields one per line.
 */
package com.dranoza.ucenter.vo.third;

import java.util.ArrayList;

public class WechatInfoModel {
    public String city;
    public String country;
    public String headimgurl;
    public String language;
    public String nickname;
    public String openid;
    /**
     * Private with no accessor, so only toString reads it; the raw ArrayList accepts elements of
     * any type.
     */
    private ArrayList privilege;
    public String province;
    public int sex;
    public String unionid;

    @Override
    public String toString() {
        // The printed label is WeixinInfoModel rather than the class name.
        return "WeixinInfoModel{" +
                "\n" + "openid='" + openid + '\'' +
                "\n" + ", nickname='" + nickname + '\'' +
                "\n" + ", sex=" + sex +
                "\n" + ", language='" + language + '\'' +
                "\n" + ", city='" + city + '\'' +
                "\n" + ", province='" + province + '\'' +
                "\n" + ", country='" + country + '\'' +
                "\n" + ", headimgurl='" + headimgurl + '\'' +
                "\n" + ", privilege=" + privilege +
                "\n" + ", unionid='" + unionid + '\'' +
                '}';
    }
}

/*
 * Holds a QQ user profile in public string fields named with underscores as they stand, so every
 * value, including level, vip flags and ret, is kept as text; toString prints the fields for
 * logging.
 */
package com.dranoza.ucenter.vo.third;

public class QQInfoModel {
    public String city;
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String gender;
    public String is_lost;
    public String is_yellow_vip;
    public String is_yellow_year_vip;
    public String level;
    public String msg;
    public String nickname;
    public String province;
    public String ret;
    public String vip;
    public String yellow_vip_level;

    @Override
    public String toString() {
        // Fields print in an order different from their declarations, each after a newline, and a
        // null field shows as the text null.
        return "QQInfoModel{" +
                "is_yellow_year_vip='" + is_yellow_year_vip + '\'' +
                "\n" + ", ret='" + ret + '\'' +
                "\n" + ", figureurl_qq_1='" + figureurl_qq_1 + '\'' +
                "\n" + ", level='" + level + '\'' +
                "\n" + ", figureurl_qq_2='" + figureurl_qq_2 + '\'' +
                "\n" + ", nickname='" + nickname + '\'' +
                "\n" + ", yellow_vip_level='" + yellow_vip_level + '\'' +
                "\n" + ", is_lost='" + is_lost + '\'' +
                "\n" + ", msg='" + msg + '\'' +
                "\n" + ", city='" + city + '\'' +
                "\n" + ", figureurl_1='" + figureurl_1 + '\'' +
                "\n" + ", vip='" + vip + '\'' +
                "\n" + ", figureurl_2='" + figureurl_2 + '\'' +
                "\n" + ", province='" + province + '\'' +
                "\n" + ", is_yellow_vip='" + is_yellow_vip + '\'' +
                "\n" + ", gender='" + gender + '\'' +
                "\n" + ", figureurl='" + figureurl + '\'' +
                '}';
    }
}

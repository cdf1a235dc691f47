/*
 * Part of the house-ad stand-in (README): the ad being shown.
 */
package com.mineto.adwindow;

public class AdInfo {
    public int iconId;
    public String appName;
    public String sourceName;
}

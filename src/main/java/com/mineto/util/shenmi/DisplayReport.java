/*
 * Holds one display-tracking entry as two strings, a report time and a report URL, both null until
 * set. ShenmiAd keeps an array of these.
 */
package com.mineto.util.shenmi;

public class DisplayReport {
	private String reporttime;// 曝光监测时间
	private String reporturl;// 曝光监测地址

	public String getReporttime() {
		return this.reporttime;
	}

	public String getReporturl() {
		return this.reporturl;
	}

	public void setReporttime(String reporttime) {
		this.reporttime = reporttime;
	}

	public void setReporturl(String reporturl) {
		this.reporturl = reporturl;
	}
}

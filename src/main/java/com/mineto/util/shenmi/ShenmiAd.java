/*
 * Holds one ad as plain fields that are set and read through getters and setters, with no parsing
 * or checks of its own. Object and array fields start as null and int fields as 0 until set. Click
 * tracking is a String array of addresses. Display tracking is an array of DisplayReport objects,
 * each pairing a time with an address. Sizes such as width and height are kept as strings rather
 * than numbers.
 */
package com.mineto.util.shenmi;

// 声明闪米一个广告的实体类
public class ShenmiAd {
	private int action;
	private String adtype;// 广告类型
	private String apn;// 支持的网络类型
	private int aps;// 对应广告位置
	/**
	 * The setter stores the passed array itself, so later changes the caller makes to it show
	 * through getClickreport.
	 */
	private String[] clickreport;// 点击监测地址
	private String desc;// 描述
	/**
	 * Each element pairs a report time with a report URL. Like clickreport, the array is held by
	 * reference, not copied.
	 */
	private DisplayReport[] displayreport;

	private int em;// 是否自带广告标示
	private String extra;// 待扩展字段
	/**
	 * Width and height stay strings, so any numeric use needs the reader to parse them.
	 */
	private String height;// 对应尺寸：高度
	private String icon;
	private String link;// 链接地址
	private String page;// 此广告投放在第几页展示
	private String restype;// 对应资源类型
	private int showtime;
	private int smarth;
	private String src;// 图片地址
	private String title;// 标题
	private String width;// 对应尺寸：宽度

	public int getAction() {
		return this.action;
	}

	public String getAdtype() {
		return this.adtype;
	}

	public String getApn() {
		return this.apn;
	}

	public int getAps() {
		return this.aps;
	}

	public String[] getClickreport() {
		return this.clickreport;
	}

	public String getDesc() {
		return this.desc;
	}

	public DisplayReport[] getDisplayreport() {
		return this.displayreport;
	}

	public int getEm() {
		return this.em;
	}

	public String getExtra() {
		return this.extra;
	}

	public String getHeight() {
		return this.height;
	}

	public String getIcon() {
		return this.icon;
	}

	public String getLink() {
		return this.link;
	}

	public String getPage() {
		return this.page;
	}

	public String getRestype() {
		return this.restype;
	}

	public int getShowtime() {
		return this.showtime;
	}

	public int getSmarth() {
		return this.smarth;
	}

	public String getSrc() {
		return this.src;
	}

	public String getTitle() {
		return this.title;
	}

	public String getWidth() {
		return this.width;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setAdtype(String adtype) {
		this.adtype = adtype;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	public void setAps(int aps) {
		this.aps = aps;
	}

	public void setClickreport(String[] clickreport) {
		this.clickreport = clickreport;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDisplayreport(DisplayReport[] displayreport) {
		this.displayreport = displayreport;
	}

	public void setEm(int em) {
		this.em = em;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setRestype(String restype) {
		this.restype = restype;
	}

	public void setShowtime(int showtime) {
		this.showtime = showtime;
	}

	public void setSmarth(int smarth) {
		this.smarth = smarth;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}

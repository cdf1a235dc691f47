/*
 * Carries one light-sensor reading from a client: the sensor's model and vendor, its range and
 * measured lux, the system brightness mode and level, and the client's brand, model and last
 * refresh time. The constructor sets the inherited type tag, so callers only need to fill fields
 * through the setters. None of the setters check their input. A brightness outside 0-255 or a
 * negative lux value is stored as given.
 */
package com.dranoza.analysis.vo;

import java.util.Date;

public class LightSensorReq extends BaseCollectReq {
	
	private String ligModel;//光线传感器型号
	private String ligBrand;//光线传感器厂商
	private Date cliTime;//客户端最后刷新时间
	private float ligRange;//范围
	private float ligValue;//当前环境光线的值，Float类型，单位是lux
	private int briMode;//系统亮度模式
	private float brightness;//系统屏幕亮度 范围在(0-255)
	private float floatValue;
	private String cliBrand;
	private String cliModel;
	
	/**
	 * Tags each new instance as "light-sensor" through the inherited setType, so callers building
	 * a reading need not set the type themselves.
	 */
	public LightSensorReq(){
		this.setType("light-sensor");
	}

	public int getBriMode() {
		return briMode;
	}

	public float getBrightness() {
		return brightness;
	}

	public String getCliBrand() {
		return cliBrand;
	}

	public String getCliModel() {
		return cliModel;
	}

	public Date getCliTime() {
		return cliTime;
	}

	public float getFloatValue() {
		return floatValue;
	}

	public String getLigBrand() {
		return ligBrand;
	}

	public String getLigModel() {
		return ligModel;
	}

	public float getLigRange() {
		return ligRange;
	}

	public float getLigValue() {
		return ligValue;
	}

	public void setBriMode(int briMode) {
		this.briMode = briMode;
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	public void setCliBrand(String cliBrand) {
		this.cliBrand = cliBrand;
	}

	public void setCliModel(String cliModel) {
		this.cliModel = cliModel;
	}

	public void setCliTime(Date cliTime) {
		this.cliTime = cliTime;
	}

	public void setFloatValue(float floatValue) {
		this.floatValue = floatValue;
	}

	public void setLigBrand(String ligBrand) {
		this.ligBrand = ligBrand;
	}

	public void setLigModel(String ligModel) {
		this.ligModel = ligModel;
	}

	public void setLigRange(float ligRange) {
		this.ligRange = ligRange;
	}

	public void setLigValue(float ligValue) {
		this.ligValue = ligValue;
	}	


}

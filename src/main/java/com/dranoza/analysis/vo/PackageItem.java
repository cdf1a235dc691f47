package com.dranoza.analysis.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable record of one installed package; all fields may be null, including sys, which is
 * boxed.
 */
public class PackageItem implements Serializable {	
	private Date installTime;
	private String label;
	private Date lastUseTime;
	private String name;
	/**
	 * Integer rather than int, so an unset value stays null instead of becoming 0.
	 */
	private Integer sys;
	/**
	 * @return the installTime
	 */
	public Date getInstallTime() {
		return installTime;
	}
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	/**
	 * @return the lastUseTime
	 */
	public Date getLastUseTime() {
		return lastUseTime;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the sys
	 */
	public Integer getSys() {
		return sys;
	}
	/**
	 * @param installTime the installTime to set
	 */
	public void setInstallTime(Date installTime) {
		this.installTime = installTime;
	}
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * @param lastUseTime the lastUseTime to set
	 */
	public void setLastUseTime(Date lastUseTime) {
		this.lastUseTime = lastUseTime;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param sys the sys to set
	 */
	public void setSys(Integer sys) {
		this.sys = sys;
	}
	
}

package com.dranoza.analysis.vo;

/**
 * A record for the analysis service: its kind, and the client id it comes from.
 */
public class BaseCollectReq {
	private String type;
	private String cid;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}

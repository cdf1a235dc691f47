package com.dranoza.ucenter.vo.req;

/**
 * A third-party identity to register, or to log in when already registered.
 */
public class RegistUserReq {
	private String openid;
	private String source;
	private String userInfo;

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}
}

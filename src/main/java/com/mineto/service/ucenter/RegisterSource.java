package com.mineto.service.ucenter;

/**
 * Names are sent as the source string at registration, so renaming a constant changes what the
 * server receives.
 */
public enum RegisterSource{
	//注册类型枚举
	hybapp, //应用
	hybsite, //站点
	qq, // QQ 
	wechat, // 微信
	sina //新浪 
}

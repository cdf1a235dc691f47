/*
 * Result codes with descriptions, read through Code() and Desc(): 1000 success, 4000 illegal
 * request, 4001 parameter problems, 5000 error.
 */
package com.dranoza.common.protocol;

public enum ResultEnum {
	success(1000, "请求成功"),
	illegal_request(4000, "非法请求"),
	parameter_problems(4001, "提交参数有错误"),
	error(5000, "发现错误");
	
	ResultEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	private int code;
	private String desc;
	
	public int Code() {
		return code;
	}
	
	public String Desc() {
		return desc;
	}
}

/*
 * BizException subtype for security failures. Within this package its simple name shadows
 * java.lang.SecurityException.
 */
package com.dranoza.common.protocol;

/**
 * 当某个操作违反授权、认证、安全设置时，抛出此异常
 */
public class  SecurityException extends BizException {

	public SecurityException() {
		super();
	}
	
	public SecurityException(String message) {
		super(message);
	}
	
	public SecurityException(String message, Throwable cause) {
		super(message, cause);
	}

}

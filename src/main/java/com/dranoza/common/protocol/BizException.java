/*
 * Unchecked exception that can carry a separate clientMessage besides the message passed to
 * RuntimeException.
 */
package com.dranoza.common.protocol;

/**
 * 当某个操作违反业务规则或逻辑限制时抛出此异常
 */
public class  BizException extends RuntimeException {
	
	public BizException() {
		super();
	}
	
	public BizException(final String message) {
		super(message);
	}
	
	public BizException(final String message, final String clientMessage) {
		super(message);
		this.clientMessage = clientMessage;
	}
	
	public BizException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Filled only by the two-string constructor or setClientMessage; otherwise it stays null.
	 */
	private String clientMessage;

	public String getClientMessage() {
		return clientMessage;
	}

	public void setClientMessage(String clientMessage) {
		this.clientMessage = clientMessage;
	}
	
	

}

/*
 * BizException subtype for parameter problems; clientMessage stays null unless set.
 */
package com.dranoza.common.protocol;

public class BizParamProblemsException extends BizException {

	public BizParamProblemsException() {
		super();
	}
	
	public BizParamProblemsException(String message) {
		super(message);
	}

}

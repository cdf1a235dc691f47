package com.dranoza.common.util;

import com.dranoza.common.protocol.BizParamProblemsException;

public class CheckUtils {

	/**
	 * Rejects a null or empty value, naming the parameter in the exception.
	 */
	public static void notEmpty(String value, String name) {
		if (value == null || value.length() == 0) {
			throw new BizParamProblemsException(name + " is empty");
		}
	}
}

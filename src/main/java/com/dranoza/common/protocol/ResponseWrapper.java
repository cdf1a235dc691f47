package com.dranoza.common.protocol;

import java.io.Serializable;

/**
 * The server's answer: a ResultEnum code and the data, which Gson fills.
 */
public class ResponseWrapper<T> implements Serializable {
	private int code;
	private T data;

	public int getCode() {
		return code;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}

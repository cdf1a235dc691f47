/*
 * Envelope pairing a payload of type T with a user id, client information and a millisecond
 * timestamp. The two-argument constructor stamps time from System.currentTimeMillis and leaves
 * client null. The no-argument constructor leaves time at 0 for setters or a deserializer to fill.
 */
package com.dranoza.common.protocol;

import java.io.Serializable;

public class RequestWrapper<T>  implements Serializable{
	private ClientInfo client;
	private Integer uid;
	private T data;
	private long time;
	
	public RequestWrapper() {
		super();
	}

	public RequestWrapper(Integer uid, T data) {
		this.uid = uid;
		this.data = data;
		this.time = System.currentTimeMillis(); 
	}
	
	public ClientInfo getClient() {
		return client;
	}
	public T getData() {
		return data;
	}
	public long getTime() {
		return time;
	}
	public Integer getUid() {
		return uid;
	}
	public void setClient(ClientInfo client) {
		this.client = client;
	}
	public void setData(T data) {
		this.data = data;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUid(Integer uid) {
		this.uid = uid;
	}

}

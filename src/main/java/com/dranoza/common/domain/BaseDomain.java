/*
 * Base for domain objects with a generic id.
 */
package com.dranoza.common.domain;

import java.io.Serializable;
import java.math.BigInteger;

public class BaseDomain<T> implements Serializable{
	
	protected static final long serialVersionUID = 6667600871541308622L;
	private T id;

	@SuppressWarnings("unchecked")
	public T getId(){
		if(id instanceof BigInteger){
			// A BigInteger id goes through its decimal string to a Long, so BigInteger 42 returns
			// Long 42. A value beyond long range makes Long.valueOf throw NumberFormatException.
			return  (T)Long.valueOf(String.valueOf(id));
		}
		return id;
	}

	public void setId(T id) {
		this.id = id;
	}


}

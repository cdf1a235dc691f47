/*
 * Creates and caches one service instance per class name. Repeated lookups return the same object,
 * built with the Context of the first successful call.
 */
package com.mineto.service;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
	/**
	 * Keyed by class name and guarded only by the synchronized get method.
	 */
	static Map<String, AbstractService> SERVICES = new HashMap<String, AbstractService>();

	private ServiceFactory() {

	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> T get(Class<T> clz, Context context) {
		if (!AbstractService.class.isAssignableFrom(clz)) {
			throw new IllegalArgumentException(clz + " is not inherited form a BaseService .");
		}
		AbstractService service = SERVICES.get(clz.getName());
		if (service == null) {
			try {
				Constructor<?> constructor = clz.getDeclaredConstructor(Context.class);
				service = (AbstractService) constructor.newInstance(context);
				SERVICES.put(clz.getName(), service);
			} catch (Exception e) {
				// Construction failures are printed and swallowed. get then returns null and
				// caches nothing, so the next call tries again.
				e.printStackTrace();
			}
		}
		return (T) service;
	}
}

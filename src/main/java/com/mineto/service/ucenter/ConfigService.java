/*
 * Holds client configuration (client id, public key, init timestamp) in a static in-memory map
 * backed by a database helper, with the client id also mirrored in an external file. getValue
 * checks the map, then the database, then, for the client id only, the external file, and caches
 * whatever it finds. If the value is still missing and requestNow is set, it calls init: directly
 * on a worker thread, or through initAsync's thread pool on the main thread. On a successful
 * server reply, init stores the timestamp, public key and client id through setValue. It prefers a
 * client id already in the external file over the server's.
 */
package com.mineto.service.ucenter;

import android.content.Context;
import android.os.Looper;

import com.mineto.db.ConfigDbHelper;
import com.mineto.service.AbstractService;
import com.mineto.service.ServiceCallThreadPool;
import com.mineto.service.ServiceHelper;
import com.mineto.util.FileUtils;
import com.dranoza.common.protocol.RequestWrapper;
import com.dranoza.common.protocol.ResponseWrapper;
import com.dranoza.common.protocol.ResultEnum;
import com.dranoza.ucenter.vo.resp.InitResp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigService extends AbstractService {

	public static final String PUBKEY_KEY_NAME = "pubkey";

	public static final String CLIENT_KEY_NAME = "clientid";

	private ConfigDbHelper configDBHelper;
	
	private final static String EXTERNAL_DATA_FOLDER="/dranoza";
	
	private final static String EXTERNAL_CLIENTID_FILENAME="clientid.txt";

	public ConfigService(Context context) {
		super(context);
		configDBHelper = new ConfigDbHelper(context);
	}

	/**
	 * 客户端配置信息初始化接口
	 */
	final ResponseWrapper<InitResp> init() {
		RequestWrapper<String> request = new RequestWrapper<String>();
		ResponseWrapper<InitResp> result = ServiceHelper.request(getContext(), "/ucenter/config/init", request,
				InitResp.class);
		// Config is updated only for a non-null result with the success code. Otherwise the result
		// is returned unchanged for the caller to inspect.
		if (result != null && result.getCode() == ResultEnum.success.Code()) {
			InitResp initResp = result.getData();
			
			// "ct" stores the init time as epoch milliseconds in decimal text.
			String dt = String.valueOf(System.currentTimeMillis());
			
			setValue("ct", dt);
			
			setValue(PUBKEY_KEY_NAME, initResp.getPubKey());
			
			String clientIdFromExternal = FileUtils.readText(EXTERNAL_DATA_FOLDER, EXTERNAL_CLIENTID_FILENAME);
			// An id already in the external file wins over the server's. Only when the file has
			// none is the server id stored and written out, so later file fallbacks in getValue
			// find it.
			if(clientIdFromExternal==null)
			{
				setValue(CLIENT_KEY_NAME, initResp.getClientId());
				
				//写入到外存
				FileUtils.writeText(initResp.getClientId(), EXTERNAL_DATA_FOLDER, EXTERNAL_CLIENTID_FILENAME);
			}
			else
			{
				//否则配置为从外存读取的
				setValue(CLIENT_KEY_NAME, clientIdFromExternal);
			}
		}
		return result;
	}

	/**
	 * Static, so every ConfigService instance shares one cache. ConcurrentHashMap rejects null
	 * values, which is why every put here is guarded by a null check.
	 */
	static final Map<String, String> configMap = new ConcurrentHashMap<String, String>();

	/**
	 * Checks only the map and the database, not the external file. A client id that exists only in
	 * the file counts as absent, so initAsync will still run init.
	 */
	public boolean exist(String key) {
		return configMap.get(key) != null || configDBHelper.getValue(key) != null;
	}

	public String getClientId() {
		return getValue(CLIENT_KEY_NAME, false);
	}

	public String getValue(String key, boolean requestNow) {
		String value = configMap.get(key);
		if (value == null) {
			value = configDBHelper.getValue(key);
			// The file fallback applies only to the client id. A value found there is written to
			// the database, so the next lookup stops at the database.
			if(value==null && CLIENT_KEY_NAME.equals(key))
			{
				//默认采用从外存读取数据的方式
				value = FileUtils.readText(EXTERNAL_DATA_FOLDER, EXTERNAL_CLIENTID_FILENAME);
				if(value!=null)
				{
					//记录至数据库
					configDBHelper.putValue(CLIENT_KEY_NAME, value);
				}
				
			}
			if (value != null) {
				configMap.put(key, value);
			}
		}
		if (value == null && requestNow) {
			try {
				// On the main thread, init runs in the background and this call waits 500 ms.
				// value is not re-read afterwards, so this call still returns null and only a
				// later call sees what init stored.
				if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
					initAsync();
					Thread.sleep(500);
				} else {
					init();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	public void initAsync() {
		// The request is submitted only while the client id or public key is missing. For any
		// other key, a call made while both are present submits nothing.
		if (!exist(CLIENT_KEY_NAME) || !exist(PUBKEY_KEY_NAME)) {
			ServiceCallThreadPool.execute(new Runnable() {
				public void run() {
					try {
						init();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public void setValue(String key, String value) {
		// Null values are dropped rather than stored, so a null field in the init reply leaves the
		// earlier value in place.
		if (value != null) {
			configMap.put(key, value);
			configDBHelper.putValue(key, value);
		}
	}

}

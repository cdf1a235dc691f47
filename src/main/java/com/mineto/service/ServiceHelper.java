/*
 * Builds JSON requests to the user-center service, sends them and parses the replies. The central
 * request method fills in a missing time, client info and user id, completes the URL through
 * compleApiUrl, then posts the body. It posts plain JSON, except for the config-init path, which
 * gets an AES-encrypted body. Typed overloads parse the reply with Gson into a ResponseWrapper.
 * The callback overloads run those calls on ServiceCallThreadPool and report the outcome to the
 * callback.
 */
package com.mineto.service;

import android.content.Context;

import com.mineto.http.HttpRequester;
import com.mineto.http.EncryptedHttpClient;
import com.mineto.http.HttpResult;
import com.mineto.service.ucenter.ConfigService;
import com.mineto.service.ucenter.UCenterService;
import com.mineto.util.ClientEnvInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.dranoza.common.protocol.ClientInfo;
import com.dranoza.common.protocol.RequestWrapper;
import com.dranoza.common.protocol.ResponseType;
import com.dranoza.common.protocol.ResponseWrapper;
import com.dranoza.common.protocol.ResultEnum;
import com.dranoza.common.util.Base64;
import com.dranoza.common.util.security.AES;
import com.dranoza.ucenter.domain.User;

import java.util.HashMap;
import java.util.Map;

public final class ServiceHelper {

	/**
	 * Shared builder; each use calls create() to get a Gson that carries the date format set
	 * below.
	 */
	static final GsonBuilder gsonBuilder = new GsonBuilder();
	static {
		gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	}

	/**
	 * Copies app and device fields from ClientEnvInfo. ac is stored as given, and when request
	 * calls this, mc carries the API path.
	 */
	public static ClientInfo buildClientInfo(Context context, String ac, String mc) {
		ClientEnvInfo envInfo = ClientEnvInfo.getInstance(context);

		ClientInfo client = new ClientInfo();
		client.setAc(ac);
		client.setAn(envInfo.appName);
		client.setAv(envInfo.appVersion);
		client.setMc(mc);
		client.setC(envInfo.channel);
		client.setIc(envInfo.deviceId);
		client.setCln(envInfo.clientName);
		client.setClp(envInfo.clientPackage);
		client.setClv(envInfo.clientVersion);
		client.setClm(envInfo.clientModel);
		return client;
	}

	private static String compleApiUrl(Context context, String api) {
		ConfigService cfgService = ServiceFactory.get(ConfigService.class, context);
		// This flag is false only when the call itself is the config-init request.
		boolean configInited = api.indexOf(IConstant.API_CONFIG_INIT) == -1;
		String uuid = cfgService.getValue("clientid", configInited);
		// 补齐URL等一些公共数据。
		StringBuilder sb = new StringBuilder();
		if (!api.startsWith("http://")) {
			sb.append(IConstant.SERVICE_URL);
		}
		sb.append(api);
		char sp = api.contains("?") ? '&' : '?';
		sb.append(sp).append("apivs=").append(IConstant.API_VERSION);
		if (uuid != null) {
			sb.append("&cid=").append(uuid);
		}
		return sb.toString();
	}

	public static HttpResult request(Context context, String api, RequestWrapper<?> request) {
		return request(context, api, request, new HashMap<String, String>());
	}

	public static HttpResult request(Context context, String api, RequestWrapper<?> request,
			Map<String, String> headers) {
		if (request == null) {
			request = new RequestWrapper<Object>();
		}
		// A zero or negative time counts as unset and is replaced by the current epoch
		// milliseconds.
		if (request.getTime() <= 0) {
			request.setTime(System.currentTimeMillis());
		}
		if (request.getClient() == null) {
			request.setClient(buildClientInfo(context, null, api));
		}
		// A missing or non-positive uid is taken from the last user UCenterService reports. With
		// no such user it stays unchanged.
		if (request.getUid() == null || request.getUid() <= 0) {
			UCenterService uService = ServiceFactory.get(UCenterService.class, context);
			User user = uService.lastUser();
			if (user != null) {
				request.setUid(user.getId());
			}
		}
		String bodyJSON = gsonBuilder.create().toJson(request);
		if (headers == null) {
			headers = new HashMap<String, String>();
		}
		// These two headers overwrite any values the caller put under the same keys.
		headers.put("Content-Type", "application/json");
		headers.put("Accept-Encoding", "UTF-8");
		String url = compleApiUrl(context, api);
		// Only the config-init URL takes the encrypted branch; every other API is posted as plain
		// JSON.
		if (url.indexOf(IConstant.API_CONFIG_INIT) == -1) {
			return HttpRequester.post(context, url, bodyJSON, headers);
		} else {
			// The JSON body is AES-encrypted to Base64 with a key decoded from the embedded Base64
			// constant, then sent through EncryptedHttpClient.
			String securityBody = AES.encryptToBase64(
					bodyJSON,
					new String(Base64.decodeBase64("V2FybjppbGxlZ2FsJkhieQ==".getBytes())));// 给默认密钥。
			return EncryptedHttpClient.post(url, securityBody, headers);
		}
	}

	public static <T> ResponseWrapper<T> request(Context context, String api,
			RequestWrapper<?> request, TypeToken<ResponseWrapper<T>> typeToken) {
		// Returns null both for a missing or unsuccessful HTTP result and when the body fails to
		// parse.
		HttpResult result = request(context, api, request);
		if (result != null && result.isSuccessful()) {
			return toResponseWrapper(result.getBody(), typeToken);
		} else {
			return null;
		}
	}

	public static <T> ResponseWrapper<T> request(Context context, String api,
			RequestWrapper<?> request, Class<T> clazz) {
		HttpResult result = request(context, api, request);
		if (result != null && result.isSuccessful()) {
			return toResponseWrapper(result.getBody(), clazz);
		} else {
			return null;
		}
	}

	/**
	 * 直接从服务器获取原生的数据。
	 */
	public static void request(final Context context, final String api,
			final RequestWrapper<?> request, final ICallback<HttpResult> callback) {
		// Sends the PAGE response-type header and hands the raw HttpResult to onSuccess. Any
		// exception reaches onFailure with null.
		submitThreadPool(new Runnable() {
			public void run() {
				try {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put(ResponseType.HEADER_FIELD, ResponseType.PAGE);
					HttpResult result = ServiceHelper.request(context, api, request,
							headers);
					callback.onSuccess(result);
				} catch (Exception e) {
					e.printStackTrace();
					callback.onFailure(null);
				}
			}
		});
	}

	public static <T> void request(final Context context, final String api,
			final RequestWrapper<?> request, final TypeToken<ResponseWrapper<T>> typeToken,
			final IApiCallback<T> callback) {
		submitThreadPool(new Runnable() {
			public void run() {
				// A null callback is replaced by the no-op EMPTY callback, so the result is simply
				// dropped.
				IApiCallback _tmpCallback = callback == null ? IApiCallback.EMPTY : callback;
				try {
					ResponseWrapper<T> result = ServiceHelper.request(context, api, request,
							typeToken);
					// Success needs both a parsed response and a code equal to ResultEnum.success.
					// Otherwise onFailure receives null, not the response.
					if (result != null && result.getCode() == ResultEnum.success.Code()) {
						_tmpCallback.onSuccess(result);
					} else {
						_tmpCallback.onFailure(null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					_tmpCallback.onFailure(null);
				}
			}
		});
	}

	public static <T> void request(final Context context, final String api,
			final RequestWrapper<?> request, final Class<T> clazz,
			final IApiCallback<T> callback) {
		submitThreadPool(new Runnable() {
			public void run() {
				// Null callbacks fall back to EMPTY, as in the TypeToken overload.
				IApiCallback _tmpCallback = callback == null ? IApiCallback.EMPTY : callback;
				try {
					ResponseWrapper<T> result = ServiceHelper.request(context, api, request,
							clazz);
					if (result != null && result.getCode() == ResultEnum.success.Code()) {
						_tmpCallback.onSuccess(result);
					} else {
						_tmpCallback.onFailure(null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					_tmpCallback.onFailure(null);
				}
			}
		});
	}

	/**
	 * When its threads and queue are full, the pool runs the work in the calling thread. Callbacks
	 * may then fire before request returns.
	 */
	private static void submitThreadPool(Runnable runnable) {
		ServiceCallThreadPool.execute(runnable);
	}

	public static String toJSON(Object o) {
		return gsonBuilder.create().toJson(o);
	}

	public static <T> ResponseWrapper<T> toResponseWrapper(String resultJSON,
			TypeToken<ResponseWrapper<T>> typeToken) {
		ResponseWrapper<T> result = null;
		try {
			Gson gson = gsonBuilder.create();
			// Parse errors are printed and yield null.
			result = gson.fromJson(resultJSON, typeToken.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> ResponseWrapper<T> toResponseWrapper(String resultJSON, Class<T> clazz) {
		ResponseWrapper<T> result = null;
		try {
			Gson gson = gsonBuilder.create();
			// A Class alone gives no type token for ResponseWrapper<T>. So the reply is parsed
			// with data left as a JsonElement, then converted in a second step.
			TypeToken<ResponseWrapper<JsonElement>> typeToken = new TypeToken<ResponseWrapper<JsonElement>>() {
			};
			result = gson.fromJson(resultJSON, typeToken.getType());
			// The data is still a raw JSON tree here; convert it to the requested class.
			JsonElement data = (JsonElement) result.getData();
			T entity = gson.fromJson(data, clazz);
			// The data is replaced in place, so the returned wrapper holds the converted entity.
			result.setData(entity);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a reply that does not parse, returns null rather than a
			// partly converted wrapper.
			result = null;
		}
		return result;
	}
}

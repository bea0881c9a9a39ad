package com.dh.framework.utils;

import android.content.Context;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.logsdk.log.Log;

import java.util.concurrent.ConcurrentHashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;

public class DHHttpUtils {
	protected static final int DEFAULT_RETRIES = 3;
	protected static final String DEFAULT_CHARSET = null;
	/**
	 * In seconds; configHttp multiplies by 1000, so 20 becomes 20000 ms.
	 */
	protected static final int DEFAULT_SINGLE_TRY_TIMEOUT = 20;

	/**
	 * 异步get请求,默认20秒超时,重试3次.
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback) {
		return get(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET);
	}

	/**
	 * 默认重试3次,自定义超时
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout) {
		return get(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET);
	}

	/**
	 * 自定义超时,重试次数
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry) {
		return get(context, url, params, callback, timeout, retry, DEFAULT_CHARSET);
	}

	/**
	 * 默认超时,重试次数,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, CookieStore cookieStore) {
		return get(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET,
				cookieStore);
	}

	/**
	 * 默认重试次数,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, CookieStore cookieStore) {
		return get(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
	}

	/**
	 * 自定义字符编码
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @param charset
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry, String charset) {
		return get(context, url, params, callback, timeout, retry, charset, null);
	}

	/**
	 * 自定义字符编码,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @param charset
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry, String charset, CookieStore cookieStore) {
		AjaxParams ajp = null;
		HttpClient httpClient = null;
		// When offline, onFailure has already fired with code -1, no request is sent, and null is
		// returned.
		if (isNetValid(context, callback)) {
			FinalHttp fh = configHttp(timeout, retry, charset, cookieStore);
			// With null params the request still carries the version field added below.
			ajp = params != null ? new AjaxParams(params) : new AjaxParams();
			// This field is added to every get and post request, whatever the caller passed.
			ajp.put("dhunion_version", "2.64");
			// channel_id is read from the caller's params, not from ajp, so the version field
			// never affects the headers.
			addHeader(fh, context, params);
			fh.get(url, ajp, callback);
			// The result is non-null only when a request was actually sent.
			httpClient = fh.getHttpClient();
		}
		// Logged on both paths; the params show as null when the network check failed.
		Log.d("get url: " + url + ", params: " + (ajp != null ? ajp.toString() : null));
		return httpClient;
	}

	/**
	 * 异步post请求,设置默认重试3次,默认超时时间20秒.
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback) {
		return post(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET);
	}

	/**
	 * 默认重试次数,自定义超时
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout) {
		return post(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET);
	}

	/**
	 * 自定义超时,重试次数
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry) {
		return post(context, url, params, callback, timeout, retry, DEFAULT_CHARSET);
	}

	/**
	 * 默认超时,重试次数,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, CookieStore cookieStore) {
		return post(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET,
				cookieStore);
	}

	/**
	 * 默认重试次数,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, CookieStore cookieStore) {
		return post(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
	}

	/**
	 * 自定义字符编码
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @param charset
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry, String charset) {
		return post(context, url, params, callback, timeout, retry, charset, null);
	}

	/**
	 * 自定义字符编码,带cookie
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param callback
	 * @param timeout
	 * @param retry
	 * @param charset
	 * @param cookieStore
	 * @return
	 */
	public static HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params,
			DHHttpCallBack<?> callback, int timeout, int retry, String charset, CookieStore cookieStore) {
		AjaxParams ajp = null;
		HttpClient httpClient = null;
		// Same flow as get: an offline device fails through the callback and returns null without
		// sending anything.
		if (isNetValid(context, callback)) {
			FinalHttp fh = configHttp(timeout, retry, charset, cookieStore);
			ajp = params != null ? new AjaxParams(params) : new AjaxParams();
			ajp.put("dhunion_version", "2.64");
			addHeader(fh, context, params);
			fh.post(url, ajp, callback);
			httpClient = fh.getHttpClient();
		}
		Log.d("post url: " + url + ", params: " + (ajp != null ? ajp.toString() : null));
		return httpClient;
	}

	/**
	 * 获取get请求参数拼接后的url链接.
	 * 
	 * @param url
	 * @param params
	 * @return
	 */
	public static String getUrlWithQueryString(String url, ConcurrentHashMap<String, String> params) {
		// Unlike get and post, this adds no dhunion_version field.
		return FinalHttp.getUrlWithQueryString(url, new AjaxParams(params));
	}

	private static FinalHttp configHttp(int timeout, int retry, String charset, CookieStore cookieStore) {
		// A fresh FinalHttp is built for every request, so timeout, retry and charset settings are
		// never shared between calls.
		FinalHttp fh = new FinalHttp();
		// Seconds to milliseconds: a timeout of 20 becomes 20000.
		fh.configTimeout(timeout * 1000);
		fh.configRequestExecutionRetryCount(retry);
		fh.configCharset(charset);// 设置字符编码
		if (cookieStore != null) {
			fh.configCookieStore(cookieStore);
		}
		return fh;
	}

	/***
	 * 网络检查.
	 * 
	 * @param context
	 * @param callback
	 * @return
	 */
	public static boolean isNetValid(Context context, DHHttpCallBack<?> callback) {
		boolean res = true;
		// A null context skips the check entirely and reports the network as available.
		if (context != null) {
			if (!DHDeviceUtils.isNetConnected(context)) {
				res = false;
				if (callback != null) {
					// This is called on the caller's thread before any request exists; -1 is not
					// an HTTP status code.
					callback.onFailure(null, -1, "device has no active network");
				}
			}
		}
		return res;
	}

	// 添加请求消息头的参数.
	private static void addHeader(FinalHttp fh, Context context, ConcurrentHashMap<String, String> params) {
		// Left empty when params is null or has no "channel" key.
		String channelId = "";
		if (params != null) {
			if (params.containsKey("channel")) {
				channelId = params.get("channel");
			}
		}
		fh.addHeader("channel_id", channelId);
		fh.addHeader("device_id", DHDeviceUtils.getDeviceMD5(context));
		fh.addHeader("device_brand", DHDeviceUtils.GetBrand());
		// The IMEI is looked up twice; a null result is sent as an empty string.
		fh.addHeader("imei", DHDeviceUtils.GetPhoneIMEI(context) == null ? "" : DHDeviceUtils.GetPhoneIMEI(context));
		fh.addHeader("network_type", DHDeviceUtils.GetNetTypeName(context));
		fh.addHeader("network_operators", DHDeviceUtils.GetPhoneIESI(context));
		fh.addHeader("device_model", DHDeviceUtils.GetPhoneModelName());
		fh.addHeader("system_version", DHDeviceUtils.GetSystemVersionRelsase());
	}

}

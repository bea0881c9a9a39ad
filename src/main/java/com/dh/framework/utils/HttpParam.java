/*
 * Collects request parameters in one shared static map behind a single instance: Builder() clears
 * the map and every put returns that same instance, so calls chain and builder() returns the live
 * map.
 */
package com.dh.framework.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 说明：线程安全的键值对创建对象。
 * 
 */
public final class HttpParam {
	private static final HttpParam param = new HttpParam();
	private static final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<String, Object>(); // 线程安全的键值对集合类

	private HttpParam() {
	}

	public static HttpParam Builder() {
		// Clearing here also empties any map obtained earlier from builder(), since every caller
		// shares the same one.
		map.clear();
		return param;
	}

	public HttpParam put(String key, String value) {
		map.put(key, value);
		return param;
	}

	public HttpParam put(String key, Object value) {
		map.put(key, value);
		return param;
	}

	public HttpParam put(String key, long value) {
		map.put(key, value);
		return param;
	}

	public HttpParam put(String key, float value) {
		map.put(key, value);
		return param;
	}

	public HttpParam put(String key, int value) {
		map.put(key, value);
		return param;
	}

	public HttpParam put(String key, boolean value) {
		map.put(key, value);
		return param;
	}

	public ConcurrentHashMap<String, Object> builder() {
		return map;
	}

}

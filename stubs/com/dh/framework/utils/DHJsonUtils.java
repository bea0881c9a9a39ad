// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DHJsonUtils {
	private DHJsonUtils() {
	}

	public static String toJson(Map<String, String> map) {
		return new JSONObject(map).toString();
	}

	public static JSONObject fromJson(String json) {
		if (json == null) {
			return new JSONObject();
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}

// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DHDeviceUtils {
	private DHDeviceUtils() {
	}

	public static boolean isNetConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static String getDeviceMD5(Context context) {
		String id = null;
		try {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			id = null;
		}
		if (id == null) {
			id = Build.SERIAL + Build.MODEL;
		}
		return md5(id);
	}

	public static String GetBrand() {
		return Build.BRAND;
	}

	public static String GetPhoneIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String GetNetTypeName(Context context) {
		NetworkInfo info = activeNetwork(context);
		String name = info != null ? info.getTypeName() : null;
		return name != null ? name : "";
	}

	public static String GetPhoneIESI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String name = tm.getNetworkOperatorName();
			return name != null ? name : "";
		} catch (Exception e) {
			return "";
		}
	}

	public static String GetPhoneModelName() {
		return Build.MODEL;
	}

	public static String GetSystemVersionRelsase() {
		return Build.VERSION.RELEASE;
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static NetworkInfo activeNetwork(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			return cm.getActiveNetworkInfo();
		} catch (Exception e) {
			return null;
		}
	}
}

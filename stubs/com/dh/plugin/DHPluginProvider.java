// Stand-in for the DH login and payment SDK, which is not served here.
// Answers come asynchronously on the main thread; pay never takes money unless a test calls setPaidForTest(true).
package com.dh.plugin;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.plugin.base.IDHPlatform;
import com.dh.plugin.base.IDHPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class DHPluginProvider {
	private static final LocalPlugin instance = new LocalPlugin();
	private static volatile boolean paidForTest = false;

	private DHPluginProvider() {
	}

	public static IDHPlugin getInstance() {
		return instance;
	}

	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	private static void answer(final IDHSDKCallback callback, final int requestCode, final int resultCode,
			final String resultData) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onDHSDKResult(requestCode, resultCode, resultData);
			}
		});
	}

	private static class LocalPlugin implements IDHPlugin, IDHPlatform {
		@Override
		public void init(Activity activity, IDHSDKCallback callback) {
			answer(callback, 0, 0, "{}");
		}

		@Override
		public IDHPlatform getPlatform() {
			return this;
		}

		@Override
		public void exit(Activity activity, IDHSDKCallback callback) {
			answer(callback, 4, 0, "{}");
		}

		@Override
		public void login(Activity activity, IDHSDKCallback callback) {
			String accountId = DHDeviceUtils.getDeviceMD5(activity).substring(0, 16);
			String account = "guest_" + accountId;
			String loginType = "guest";
			String mobileInfo = Build.BRAND + " " + Build.MODEL;
			String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
			String token = DHDeviceUtils.md5(accountId + timestamp);
			String sign = DHDeviceUtils.md5(account + accountId + accountId + loginType + mobileInfo + token + timestamp);
			JSONObject json = new JSONObject();
			try {
				json.put("account", account);
				json.put("accountid", accountId);
				json.put("guestid", accountId);
				json.put("logintype", loginType);
				json.put("mobileinfo", mobileInfo);
				json.put("token", token);
				json.put("timestamp", timestamp);
				json.put("sign", sign);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			answer(callback, 1, 0, json.toString());
		}

		@Override
		public void logout(Activity activity, IDHSDKCallback callback) {
			answer(callback, 3, 0, "{}");
		}

		@Override
		public void pay(Activity activity, String payInfo, IDHSDKCallback callback) {
			boolean paid = paidForTest;
			JSONObject json = new JSONObject();
			try {
				json.put("code", paid ? 0 : 1);
				json.put("msg", paid ? "paid" : "unpaid: no payment service here");
				json.put("payInfo", payInfo);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			answer(callback, 2, paid ? 0 : 1, json.toString());
		}
	}
}

// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.plugin.base;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;

public interface IDHPlatform {
	void login(Activity activity, IDHSDKCallback callback);

	void logout(Activity activity, IDHSDKCallback callback);

	void pay(Activity activity, String payInfo, IDHSDKCallback callback);
}

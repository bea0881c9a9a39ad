// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.plugin.base;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;

public interface IDHPlugin {
	void init(Activity activity, IDHSDKCallback callback);

	IDHPlatform getPlatform();

	void exit(Activity activity, IDHSDKCallback callback);
}

// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.callback;

public interface IDHSDKCallback {
	void onDHSDKResult(int requestCode, int resultCode, String resultData);
}

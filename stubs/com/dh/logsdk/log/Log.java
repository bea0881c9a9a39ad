// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.logsdk.log;

public class Log {
	private Log() {
	}

	public static void d(String msg) {
		android.util.Log.d("DHUnion", msg);
	}
}

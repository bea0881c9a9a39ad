// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.exception;

public class DHException extends Exception {
	private static final long serialVersionUID = 1L;

	public DHException(Exception e) {
		super(e);
	}

	public void log() {
		android.util.Log.e("DHUnion", android.util.Log.getStackTraceString(this));
	}
}

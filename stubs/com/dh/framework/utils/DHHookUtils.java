// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.utils;

public class DHHookUtils {
	private DHHookUtils() {
	}

	public static Object getClassInstance(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception | LinkageError e) {
			return null;
		}
	}
}

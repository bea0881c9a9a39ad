// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.Locale;

public class DHUIHelper {
	private DHUIHelper() {
	}

	@SuppressWarnings("deprecation")
	public static void setLanguage(Context context) {
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		config.locale = Locale.getDefault();
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public static void ShowToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}

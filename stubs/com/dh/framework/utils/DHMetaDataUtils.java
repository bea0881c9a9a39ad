// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class DHMetaDataUtils {
	private DHMetaDataUtils() {
	}

	public static Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				return info.metaData;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// fall through to the empty bundle
		}
		return new Bundle();
	}
}

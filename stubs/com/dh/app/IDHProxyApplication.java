// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IDHProxyApplication {
	void attachProxyBaseContext(Application app, Context base);

	void onProxyCreate(Application app);

	void onProxyConfigurationChanged(Application app, Configuration newConfig);

	void onProxyLowMemory(Application app);

	void onProxyTrimMemory(Application app, int level);

	void onProxyTerminate(Application app);
}

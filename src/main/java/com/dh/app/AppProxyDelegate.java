/*
 * Forwards each application lifecycle callback to a held IDHProxyApplication, which init() sets to
 * the PluginProxyManager singleton. Until init() runs, the delegate is null and every callback
 * does nothing, so init() must be called before attachProxyBaseContext for the plugins to be
 * loaded and notified.
 */
package com.dh.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 1.SDK为您提供的AppllicationProxy执行类。
 * 
 * 2.请保持继承自IDHProxyApplication
 */
public class AppProxyDelegate implements IDHProxyApplication {
	private static AppProxyDelegate instance = new AppProxyDelegate();
	/**
	 * Null until init(); every override checks it before forwarding.
	 */
	private IDHProxyApplication delegate;

	private AppProxyDelegate() {
	};

	public static AppProxyDelegate getInstance() {
		return instance;
	}

	/**
	 * 初始化方法。
	 */
	public void init() {
		// 该方法用于获取被托管的PluginProxyManager方法托管执行类。
		delegate = PluginProxyManager.getInstance();
	}

	@Override
	public void attachProxyBaseContext(Application app, Context base) {
		// Skipping when null means lifecycle calls made before init() are dropped, not queued.
		if (delegate != null) {
			delegate.attachProxyBaseContext(app, base);
		}
	}

	@Override
	public void onProxyCreate(Application app) {
		if (delegate != null) {
			delegate.onProxyCreate(app);
		}
	}

	@Override
	public void onProxyConfigurationChanged(Application app, Configuration newConfig) {
		if (delegate != null) {
			delegate.onProxyConfigurationChanged(app, newConfig);
		}
	}

	@Override
	public void onProxyLowMemory(Application app) {
		if (delegate != null) {
			delegate.onProxyLowMemory(app);
		}
	}

	@Override
	public void onProxyTrimMemory(Application app, int level) {
		if (delegate != null) {
			delegate.onProxyTrimMemory(app, level);
		}
	}

	@Override
	public void onProxyTerminate(Application app) {
		if (delegate != null) {
			delegate.onProxyTerminate(app);
		}
	}
}

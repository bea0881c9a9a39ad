// Stand-in for the DH login and payment SDK, which is not served here: a stand-in channel plugin for the
// platform slot, loaded by PluginProxyManager from the manifest meta-data dh_channelName = "local".
package com.dh.platform.channel.local;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.dh.app.IDHProxyApplication;

public class Application implements IDHProxyApplication {
	public Application() {
	}

	@Override
	public void attachProxyBaseContext(android.app.Application app, Context base) {
		Log.i("DHUnion", "local channel: attachProxyBaseContext");
	}

	@Override
	public void onProxyCreate(android.app.Application app) {
		Log.i("DHUnion", "local channel: onProxyCreate");
	}

	@Override
	public void onProxyConfigurationChanged(android.app.Application app, Configuration newConfig) {
		Log.i("DHUnion", "local channel: onProxyConfigurationChanged");
	}

	@Override
	public void onProxyLowMemory(android.app.Application app) {
		Log.i("DHUnion", "local channel: onProxyLowMemory");
	}

	@Override
	public void onProxyTrimMemory(android.app.Application app, int level) {
		Log.i("DHUnion", "local channel: onProxyTrimMemory(" + level + ")");
	}

	@Override
	public void onProxyTerminate(android.app.Application app) {
		Log.i("DHUnion", "local channel: onProxyTerminate");
	}
}

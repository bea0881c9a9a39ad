/*
 * Builds a list of plugin Application objects from the app's manifest meta-data and passes each
 * application lifecycle callback on to them in list order. attachProxyBaseContext must come first:
 * it clears and rebuilds the list, and the other callbacks only iterate whatever that call
 * produced. Each of seven meta-data keys names a channel for one plugin kind, and the class
 * com.dh.<kind>.channel.<channel>.Application is instantiated by reflection. After forwarding
 * create and configuration changes it applies the language setting, and terminate empties the
 * list.
 */
package com.dh.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dh.framework.utils.DHHookUtils;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHUIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK为您提供的ApplicationProxy具体实现类。用来加载已在AndroidMainFest配置好的DHSDK所支持的渠道。并将相应的生命周期代理到具体实现类！
 * 
 * 2.请务必保持继承自IDHProxyApplication
 */
public class PluginProxyManager implements IDHProxyApplication {
	private static PluginProxyManager instance = new PluginProxyManager();

	private PluginProxyManager() {
	};

	public static PluginProxyManager getInstance() {
		return instance;
	}

	/**
	 * 被代理的Application类集合。
	 */
	private ArrayList<IDHProxyApplication> proxyApplications = new ArrayList<IDHProxyApplication>();

	/**
	 * 功能：用反射的方法，根据类名和类型加载对应类名以及相应类型的插件。获取相应插件的Application类
	 * 
	 * @param className
	 * @param type
	 * @return IDHProxyApplication
	 */
	private static IDHProxyApplication createProxyApplication(String className, String type) {
		IDHProxyApplication application = null;
		// Example: kind share with meta-data dh_shareName set to foo gives
		// com.dh.share.channel.foo.Application.
		String name = "com.dh." + className + ".channel." + type + ".Application";
		Object obj = DHHookUtils.getClassInstance(name);
		Log.d("DHUnion", "initProxyApplication:" + obj);
		// Any object that is not an IDHProxyApplication, including null, leaves the result null,
		// which the caller then skips.
		if (obj instanceof IDHProxyApplication) {
			application = (IDHProxyApplication) obj;
		}
		return application;
	}

	/**
	 * 通过metaData来获取渠道号。
	 * 
	 * @param context
	 */
	private void loadProxyApplications(Context context) {
		// Clearing first keeps a repeated attach from registering the same plugins twice.
		proxyApplications.clear();
		Bundle bundle = DHMetaDataUtils.getMetaData(context);
		IDHProxyApplication application = null;
		// Indexes 1 to 7 match the cases of getPluginChannelMap, and the list keeps that order, so
		// the platform plugin is notified first.
		for (int i = 1; i <= 7; i++) {
			// Reset for each index so a plugin found for an earlier kind is not added again when
			// this kind yields none.
			application = null;
			HashMap<String, String> map = getPluginChannelMap(bundle, i);
			// For 1 to 7 the map always holds one entry, but its value is null when the meta-data
			// key is absent, which the empty check below skips.
			if (map.size() > 0) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					String plugin = entry.getKey();
					String type = entry.getValue();
					if (TextUtils.isEmpty(plugin) || TextUtils.isEmpty(type)) {
						continue;
					}
					application = createProxyApplication(plugin, type);
				}
				if (application != null) {
					proxyApplications.add(application);
				}
			}
		}
	}

	/**
	 * 根据插件序号从metaData中读取对应的渠道名。
	 * 
	 * @param bundle
	 * @param plugin
	 * @return
	 */
	private HashMap<String, String> getPluginChannelMap(Bundle bundle, int plugin) {
		String channelName = "";
		// Capacity one: each index yields a single kind-to-channel entry, and any other index
		// returns an empty map.
		HashMap<String, String> map = new HashMap<String, String>(1);
		switch (plugin) {
		case 1:
			channelName = bundle.getString("dh_channelName");
			map.put("platform", channelName);
			break;
		case 2:
			channelName = bundle.getString("dh_analysisName");
			map.put("analysis", channelName);
			break;
		case 3:
			channelName = bundle.getString("dh_shareName");
			map.put("share", channelName);
			break;
		case 4:
			channelName = bundle.getString("dh_adName");
			map.put("ad", channelName);
			break;
		case 5:
			channelName = bundle.getString("dh_faqName");
			map.put("faq", channelName);
			break;
		case 6:
			channelName = bundle.getString("dh_pushName");
			map.put("push", channelName);
			break;
		case 7:
			channelName = bundle.getString("dh_voice");
			map.put("voice", channelName);
			break;
		default:
			break;
		}
		return map;
	}

	@Override
	public void attachProxyBaseContext(Application app, Context base) {
		loadProxyApplications(base);
		Log.v("DHUnion", "attachProxyBaseContext");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.attachProxyBaseContext(app, base);
			}
		}
	}

	@Override
	public void onProxyCreate(Application app) {
		Log.v("DHUnion", "onProxyCreate");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.onProxyCreate(app);
			}
		}
		// Runs only after every plugin has been notified of creation.
		DHUIHelper.setLanguage(app.getApplicationContext());
	}

	@Override
	public void onProxyConfigurationChanged(Application app, Configuration newConfig) {
		Log.v("DHUnion", "onProxyConfigurationChanged");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.onProxyConfigurationChanged(app, newConfig);
			}
		}
		DHUIHelper.setLanguage(app.getApplicationContext());
	}

	@Override
	public void onProxyLowMemory(Application app) {
		Log.v("DHUnion", "onProxyLowMemory");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.onProxyLowMemory(app);
			}
		}
	}

	@Override
	public void onProxyTrimMemory(Application app, int level) {
		Log.v("DHUnion", "onProxyTrimMemory(" + level + ")");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.onProxyTrimMemory(app, level);
			}
		}
	}

	@Override
	public void onProxyTerminate(Application app) {
		Log.v("DHUnion", "onProxyTerminate");
		for (IDHProxyApplication p : proxyApplications) {
			if (p != null) {
				p.onProxyTerminate(app);
			}
		}
		// Emptied after terminate; a later attach rebuilds the list from meta-data.
		proxyApplications.clear();
	}
}

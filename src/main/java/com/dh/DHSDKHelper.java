/*
 * Exposes one shared IDHPlugin, taken from DHPluginProvider once when the class loads, together
 * with a fixed version number.
 */
package com.dh;

import com.dh.plugin.DHPluginProvider;
import com.dh.plugin.base.IDHPlugin;

/**
 * 
 * SDK获取帮助类。
 * 
 */
public class DHSDKHelper {
    public static final float VERSION = 2.7f;
    private static final IDHPlugin plugin = DHPluginProvider.getInstance();

    public static IDHPlugin getInstance() {
        return plugin;
    }

}

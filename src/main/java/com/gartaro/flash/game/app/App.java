/*
 * Application entry point that wires up process-wide services. It passes base-context and
 * lifecycle callbacks to AppProxyDelegate, reads the channel id from manifest meta-data, starts
 * Realm and UserManager, and keeps a list of live activities so that exitApp can close them all.
 * The static instance is set in onCreate, so getInstance returns null until the framework has
 * created the application; RetrofitHelper reads its resources through that instance.
 */
package com.gartaro.flash.game.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import com.dh.app.AppProxyDelegate;
import com.dh.framework.utils.DHMetaDataUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

public class App extends Application {
    /**
     * 渠道号：AndroidManifest 的 meta-data APP_CHANNEL
     */
    public static String ChannelId = "";
    /**
     * Assigned once in onCreate and never cleared, so callers that run before that see null.
     */
    private static App instance;
    /**
     * Live activities in creation order, maintained by the lifecycle callbacks below and read only
     * by exitApp.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate is initialised before it receives the base context, so
        // attachProxyBaseContext never runs against an uninitialised delegate.
        AppProxyDelegate.getInstance().init();
        AppProxyDelegate.getInstance().attachProxyBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // String.valueOf turns the meta-data value into text, so a missing key gives the text null
        // rather than a null reference.
        ChannelId = String.valueOf(DHMetaDataUtils.getMetaData(this).get("APP_CHANNEL"));
        // This must run before RealmHelper.getInstance is first used, because that constructor
        // opens the default Realm.
        Realm.init(this);
        UserManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Forwarded last, after Realm, the user manager and activity tracking are all ready.
        AppProxyDelegate.getInstance().onProxyCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppProxyDelegate.getInstance().onProxyConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppProxyDelegate.getInstance().onProxyLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppProxyDelegate.getInstance().onProxyTrimMemory(this, level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppProxyDelegate.getInstance().onProxyTerminate(this);
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exitApp() {
        // The loop iterates over a copy so that removals made by onActivityDestroyed cannot
        // disturb it. The process is killed right afterwards, whether or not each activity has
        // finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}

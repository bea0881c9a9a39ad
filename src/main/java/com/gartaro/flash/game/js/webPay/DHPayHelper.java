/*
 * Builds the DHJS payment bridge that the page reaches under JS_NAME. Each getInstance call
 * creates a new DHJS and overwrites the stored one.
 */
package com.gartaro.flash.game.js.webPay;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

/**
 * 创建供网页调用的支付 JS 接口对象
 */
public class DHPayHelper {
    public static final String JS_NAME = "CDLAndroid";
    public static final float VERSION = 1.0f;

    private static IDHJS instance;
    private static final Object lock = new Object();

    public static IDHJS getInstance(Activity activity, WebView webview, String activityId) {
        // A null activity or WebView throws before any bridge is built.
        if (activity == null || webview == null) {
            throw new RuntimeException("js load failed, no activity or webview loaded");
        }
        instance = new DHJS(activity, webview, activityId);
        return instance;
    }
}

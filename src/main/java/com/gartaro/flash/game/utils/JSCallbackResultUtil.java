/*
 * Hands a result to page script by loading a javascript: URL that calls window.onAppCallback with
 * the id and a JSON literal.
 */
package com.gartaro.flash.game.utils;

import com.tencent.smtt.sdk.WebView;

/**
 * 把结果交给网页：window.onAppCallback(callbackId, json)
 */
public class JSCallbackResultUtil {
    public static void sendCallbackResult(final WebView webView, int callbackId, String json) {
        if (webView == null) {
            return;
        }
        final String js = "javascript:window.onAppCallback(" + callbackId + "," + json + ")";
        // loadUrl is posted to the WebView, so callers may deliver results from any thread. A null
        // WebView is ignored.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }
}

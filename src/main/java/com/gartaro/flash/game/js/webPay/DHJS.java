/*
 * Bridges a web page and the payment SDK. The page calls the @JavascriptInterface methods, and
 * channelPayment turns its JSON order into the key/value JSON that the SDK's pay call takes. The
 * SDK reports back through DHSDKCallback, which passes the result to the page by loading a
 * javascript: URL that calls window.onDHSDKResult. Bridge calls arrive off the UI thread, so the
 * pay call and every page load are posted to the activity's UI thread. A result reaches the page
 * only while the device reports a network connection, because webViewLoad refuses to load
 * otherwise.
 */
package com.gartaro.flash.game.js.webPay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.exception.DHException;
import com.dh.framework.utils.DHAndroidUtils;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHUIHelper;
import com.google.gson.Gson;
import com.gartaro.flash.game.app.App;
import com.gartaro.flash.game.js.GetInfo.GetChannelPayment;
import com.gartaro.flash.game.js.PostInfo.H5ChannelBean;
import com.gartaro.flash.game.model.bean.WebViewInfo;
import com.gartaro.flash.game.utils.LOG;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class DHJS implements IDHJS {
    private static final String Tag = "DHJS";

    private Activity mActivity;
    private WebView mWebView;
    private String mActivityId;

    private DHSDKCallback dhsdkCallback;

    public DHJS(Activity activity, WebView webview, String activityId) {
        mActivity = activity;
        mWebView = webview;
        mActivityId = activityId;
        // The callback is created before init, so the SDK's init result (type 0) and later pay
        // results go to the same object.
        dhsdkCallback = new DHSDKCallback();
        DHSDKHelper.getInstance().init(mActivity, dhsdkCallback);
    }

    /**
     * 웹뷰 로드url
     *
     * @param data
     * @return
     */
    public boolean webViewLoad(final String data) {
        // Returns true as soon as the load is posted, not when it finishes. It returns false when
        // there is no WebView, when offline (which also shows a toast), or when an exception
        // occurs.
        boolean isLoad = false;
        try {
            if (mWebView != null) {
                if (DHDeviceUtils.isNetConnected(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mWebView.loadUrl(data);
                        }

                    });
                    isLoad = true;
                } else {
                    DHUIHelper.ShowToast(mActivity, "当前状态为无网络状态，请检查网络设置");
                }
            }
        } catch (Exception e) {
            new DHException(e).log();
        }
        return isLoad;
    }

    /**
     * Passes data as a single quoted string argument. For example, method window.onDHSDKResult
     * with data {"a":1} gives javascript:window.onDHSDKResult('{\"a\":1}').
     */
    private static String getJSCallback(String method, String data) {
        return "javascript:" + method + "('" + escapeJsString(data) + "')";
    }

    /**
     * A null input returns the text null, which then sits inside the quotes, so the page receives
     * the string "null" rather than a JavaScript null.
     */
    private static String escapeJsString(String data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(data.length() + 16);
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                case '\u2029':
                case '<':
                case '>':
                case '%':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * msdk 기본 결과 js window callback
     *
     * @param data
     * @return
     */
    public static String getJSDefaultCallback(String data) {
        return getJSCallback("window.onDHSDKResult", data);
    }

    public static String testJs(String data) {
        return getJSCallback("alert(typeof window.onDHSDKResult)", data);
    }

    @Override
    @JavascriptInterface
    public void channelPayment(final String payInfo) {
        LOG.logD(Tag, "pay channelPayment:" +  payInfo);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                GetChannelPayment getChannelPayment = gson.fromJson(payInfo, GetChannelPayment.class);
                HashMap<String, String> cpPayInfoMap = new HashMap<String, String>();
                cpPayInfoMap.put("uid", getChannelPayment.getAccountId() );
                // Concatenating the amount with an empty string turns it into its decimal text, so
                // 6 becomes "6". The subject fills both proId and proName.
                cpPayInfoMap.put("price", "" + getChannelPayment.getAmount());
                cpPayInfoMap.put("cpOrderId", getChannelPayment.getCpOrderId());
                cpPayInfoMap.put("proId", getChannelPayment.getSubject());
                cpPayInfoMap.put("proName", getChannelPayment.getSubject());


                H5ChannelBean h5ChannelBean = new H5ChannelBean();
                h5ChannelBean.setH5channel(App.ChannelId);
                h5ChannelBean.setCporder(getChannelPayment.getCpOrderId());
                String h5ChannelStr = gson.toJson(h5ChannelBean);

                LOG.logD(Tag, "pay h5ChannelStr=" + h5ChannelStr);
                // memo carries the Gson JSON of an H5ChannelBean holding the app's channel id and
                // the order id.
                cpPayInfoMap.put("memo", h5ChannelStr);

                String payInfoStr = DHJsonUtils.toJson(cpPayInfoMap);

                LOG.logD(Tag, "pay start=" + payInfoStr);

                try {
                    // A new callback is built only if the field is null; otherwise the instance
                    // created in the constructor is reused.
                    if (dhsdkCallback == null) {
                        dhsdkCallback = new DHSDKCallback();
                    }
                    DHSDKHelper.getInstance().getPlatform().pay(mActivity, payInfoStr, dhsdkCallback);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                LOG.logD(Tag, "pay over--------------");
            }
        });
    }

    @Override
    @JavascriptInterface
    public String sdkAvaliable() {
        // Returns the string "true", not a boolean.
        return "true";
    }

    /**
     * URL-encodes as UTF-8, so "a b" becomes "a+b". Null or empty input gives an empty string.
     */
    private String encodeString(String str) {
        String res = null;
        if (null != str && 0 != str.length()) {
            try {
                res = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        } else {
            res = "";
        }

        return res;
    }

    /**
     * 지불 페이지용 WebViewInfo 구성
     *
     * @param payInfo
     */
    private void openNewWebViewLoadPayUrl(String payInfo, String uin) {
        WebViewInfo webViewInfo = new WebViewInfo();
        webViewInfo.title = "支付页面";
        webViewInfo.isFullScreen = false;
        webViewInfo.url = payInfo;
        webViewInfo.isShowMoreBtn = false;
        webViewInfo.activityId = "webPayResult";
        webViewInfo.tag = uin;
    }

    private void loadUrl(String url) {
        // When webViewLoad returns false, the URL is handed to an external activity with request
        // code 1000 instead.
        if (!webViewLoad(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivityForResult(intent, 1000);
            } catch (Exception e) {
                LOG.logE(Tag, e.getLocalizedMessage());
            }
        }
    }

    /**
     * js判断 微信 是否安装
     * 返回true or false
     * @return
     */
    @JavascriptInterface
    public boolean isWeixinAvilible() {
        // Reports whether the package com.tencent.mm is installed, as a boolean returned to the
        // page.
        return DHAndroidUtils.isPackegeInstalled(mActivity, "com.tencent.mm");
    }

    @Override
    @JavascriptInterface
    public String toString() {
        // Also marked @JavascriptInterface, so the page receives JS_NAME when it calls toString.
        return DHPayHelper.JS_NAME;
    }

    /**
     * SDKcallback
     */
    private class DHSDKCallback implements IDHSDKCallback {

        /**
         * Type 0 is only logged, type 2 forwards msg unchanged to window.onDHSDKResult, and every
         * other type is ignored.
         */
        @Override
        public void onDHSDKResult(int type, int ret, String msg) {
            LOG.logI(Tag, "resultData:" + msg);
            switch (type) {
                case 0://INIT
                    LOG.logI(Tag, "DHSDK.INIT");
                    break;

                case 2://결제 결과
                    LOG.logI(Tag, "支付结果" + msg);
                    try {
                        // getJSDefaultCallback escapes msg, so quotes or newlines in the SDK
                        // result cannot end the string argument early.
                        webViewLoad(getJSDefaultCallback(msg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    }

}

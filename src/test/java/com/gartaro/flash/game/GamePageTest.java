/*
 * Robolectric tests for the signed-in game page in MainActivity's WebView. They check the index
 * URL with its channel, the payment bridge exposed to page script, the WeChat install check,
 * back-key handling, tab double-tap reload, and title, progress and error reporting from the web
 * clients. Before each test, TestSupport signs in against the rule's local server and the WebView
 * is looked up by id.
 */
package com.gartaro.flash.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartaro.flash.game.js.webPay.DHJS;
import com.gartaro.flash.game.js.webPay.DHPayHelper;
import com.gartaro.flash.game.js.webPay.IDHJS;
import com.gartaro.flash.game.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {
    @Rule
    public final TestSupport.GameServerRule gameServer = new TestSupport.GameServerRule();
    private MainActivity activity;
    private WebView webView;

    @Before
    public void signIn() throws Exception {
        activity = TestSupport.signIn();
        webView = activity.findViewById(R.id.info_webview);
    }

    @Test
    public void indexPageLoadsWithChannelId() {
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("?channel=1001"));
    }

    @Test
    public void channelPaymentReachesSdkAndUnpaidAnswerReachesPage() {
        // The bridge is fetched under DHPayHelper.JS_NAME, the name page script uses to reach it.
        IDHJS js = (IDHJS) shadowOf(webView).getJavascriptInterface(DHPayHelper.JS_NAME);
        assertEquals("true", js.sdkAvaliable());
        // The payment JSON carries account, amount, order id and subject. The answer is posted to
        // the main looper, so the looper is idled before the URL is read.
        js.channelPayment("{\"accountId\":\"42\",\"amount\":6,\"cpOrderId\":\"order-1\",\"subject\":\"gems\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        // The result reaches the page as a javascript: URL calling window.onDHSDKResult with a
        // quoted string. That string must hold the unpaid status, order-1 and channel 1001.
        assertTrue(url, url.startsWith("javascript:window.onDHSDKResult('"));
        assertTrue(url, url.contains("unpaid") && url.contains("order-1") && url.contains("1001"));
    }

    @Test
    public void weixinInstalledIsAsked() {
        DHJS js = (DHJS) shadowOf(webView).getJavascriptInterface(DHPayHelper.JS_NAME);
        assertFalse(js.isWeixinAvilible());
        // Installing com.tencent.mm in the shadow package manager flips the result from false to
        // true.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        assertTrue(js.isWeixinAvilible());
    }

    @Test
    public void backKeyGoesBackInPageThenExits() {
        ShadowWebView page = shadowOf(webView);
        // While history is available, back goes back inside the page and keeps the activity. Once
        // canGoBack is false, the same key finishes it.
        page.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        page.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doubleTapOnTabReloadsPage() {
        View tab = activity.findViewById(R.id.tab_rl_normal1);
        // The first tap causes no reload, and a quick second tap on the same tab causes exactly
        // one.
        TestSupport.click(tab);
        assertEquals(0, shadowOf(webView).getReloadInvocations());
        TestSupport.click(tab);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void pageTitleProgressAndLoadError() {
        // The client callbacks are invoked directly rather than through a real page load, so each
        // check covers only how the activity reacts.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Game Hall");
        assertEquals("Game Hall", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((android.widget.ProgressBar) activity.findViewById(R.id.myProgressBar)).getProgress());
        // Error -2 must show the error panel with its description. The close button then reloads
        // the index URL with the channel.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://x");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_error_page).getVisibility());
        assertEquals("net::ERR_NAME_NOT_RESOLVED",
                ((TextView) activity.findViewById(R.id.tv_error_message)).getText().toString());
        TestSupport.click(activity.findViewById(R.id.rl_close));
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("?channel=1001"));
    }
}

package com.gartaro.flash.game;

import static com.gartaro.flash.game.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartaro.flash.game.ui.activitys.MainActivity;
import com.gartaro.flash.game.ui.activitys.MultifunctionalShareActivity;
import com.gartaro.flash.game.ui.view.MainItemView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final TestSupport.GameServerRule gameServer = new TestSupport.GameServerRule();
    private MainActivity main;
    private WebView webView;
    private MultifunctionalShareActivity panel;

    @Before
    public void openPanelFromPage() throws Exception {
        main = TestSupport.signIn();
        webView = main.findViewById(R.id.info_webview);
        // The object MainActivity registered on the WebView under JS_NAME; calling its methods
        // directly does what page script would do.
        MainItemView page = (MainItemView) shadowOf(webView).getJavascriptInterface(MainItemView.JS_NAME);
        // The function row shows four items: a refresh item at position 0 that this list does not
        // name, then copyLink, customService and addDesktop at positions 1 to 3, as the tests
        // below rely on.
        page.setToolBarOperation("{\"args\":{\"firstLine\":[\"QQ\",\"AppMessage\"],"
                + "\"secondLine\":[\"copyLink\",\"customService\",\"addDesktop\"]}}");
        // callbackId 7 is the id that the QQ share tests expect in window.onAppCallback(7, ...).
        page.setShareOperate("QQ", "{\"callbackId\":7,\"args\":{\"title\":\"Hall\",\"desc\":\"Play now\","
                + "\"imgUrl\":\"\",\"link\":\"http://www.flashgame.example/s\"}}");
        // qqGroupId k123 ends the custom-service link URL-encoded as %26k%3Dk123, and callbackId 9
        // is the id the add-desktop answer uses.
        page.setShareFunctionOption("{\"activityId\":\"index\",\"qqGroupId\":\"k123\",\"callbackId\":9}");
        click(main.findViewById(R.id.rl_more_btn));
        Intent intent = shadowOf(main).getNextStartedActivity();
        panel = TestSupport.launch(MultifunctionalShareActivity.class, intent);
        // 600 ms of looper time lets the panel's delayed opening work run before any test looks up
        // its items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private View item(int recyclerId, int position) {
        RecyclerView recycler = panel.findViewById(recyclerId);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // reading itemView then throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapAndClose(View item) {
        click(item);
        // The panel may close after a delay, so the looper is run on before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(panel.isFinishing());
    }

    @Test
    public void panelShowsShareAndFunctionRows() {
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_frame).getVisibility());
        assertEquals("QQ好友", ((TextView) item(R.id.recycler_view_share, 0).findViewById(R.id.tv_name)).getText());
        assertEquals("刷新", ((TextView) item(R.id.recycler_view_function, 0).findViewById(R.id.tv_name)).getText());
        // The count is four because of the refresh item at position 0.
        assertEquals(4, ((RecyclerView) panel.findViewById(R.id.recycler_view_function)).getAdapter().getItemCount());
    }

    @Test
    public void shareWithAppInstalledReportsSuccessToPage() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With QQ's package registered, getPackageInfo in OnekeyShare.show succeeds, so it starts
        // ACTION_SEND and reports onComplete (result 1). The next test leaves the package out, so
        // getPackageInfo throws, onError fires and the page gets result 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        tapAndClose(item(R.id.recycler_view_share, 0));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mobileqq", send.getPackage());
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:window.onAppCallback(7,") && js.contains("\"result\":1"));
    }

    @Test
    public void shareWithoutAppReportsErrorToPage() {
        tapAndClose(item(R.id.recycler_view_share, 0));
        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:window.onAppCallback(7,") && js.contains("\"result\":0"));
    }

    @Test
    public void refreshReloadsPage() {
        tapAndClose(item(R.id.recycler_view_function, 0));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void copyLinkPutsPageUrlOnClipboard() {
        tapAndClose(item(R.id.recycler_view_function, 1));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(webView.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void customServiceOpensQqGroup() {
        tapAndClose(item(R.id.recycler_view_function, 2));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(view.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(view.getDataString().endsWith("%26k%3Dk123"));
    }

    @Test
    public void addDesktopAsksLauncherAndAnswersPage() {
        tapAndClose(item(R.id.recycler_view_function, 3));
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
        assertTrue(broadcast.getStringExtra("url").endsWith("?channel=1001"));
        String js = shadowOf(webView).getLastLoadedUrl();
        // This compares the whole string, so any change to the callback's JSON formatting fails
        // the test.
        assertEquals("javascript:window.onAppCallback(9,{\"result\":0})", js);
    }

    @Test
    public void cancelClosesPanel() {
        tapAndClose(panel.findViewById(R.id.tv_cancel));
    }
}

/*
 * Robolectric tests for MainActivity flows. They cover sign-in success, refusal and an unreachable
 * server, back before sign-in, and tab and EventBus page posts. They also cover the update dialog
 * that queues a DownloadManager request, no dialog while a download is running, and the in-place
 * rotation helper. Most tests launch through TestSupport against the rule's local server, then
 * idle the main looper or wait before asserting.
 */
package com.gartaro.flash.game;

import static com.gartaro.flash.game.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.gartaro.flash.game.app.App;
import com.gartaro.flash.game.app.UserManager;
import com.gartaro.flash.game.component.downLoadApkComponent.DownLoadInfo;
import com.gartaro.flash.game.model.bean.AppUpdateInfo;
import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.ui.activitys.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSupport.GameServerRule gameServer = new TestSupport.GameServerRule();

    @Test
    public void signInStoresUserAndShowsIndexPage() throws Exception {
        MainActivity activity = TestSupport.signIn();
        // The remaining checks run only after the rl_sp_logo view is gone.
        waitFor(() -> activity.findViewById(R.id.rl_sp_logo).getVisibility() == View.GONE);
        assertTrue(UserManager.getInstance().isLogin);
        // A nonzero stored id shows that the user reached RealmHelper, not only memory.
        assertNotEquals(0, RealmHelper.getInstance().getUserInfo().getId());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // After sign-in, the pager adapter holds exactly one page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getAdapter().getCount());
    }

    @Test
    public void refusedSignInLogsOutAndToastsResult() throws Exception {
        // An empty ChannelId must be refused. The toast then shows the failure prefix, code 2 and
        // the message run together.
        App.ChannelId = "";
        MainActivity activity = TestSupport.launch(MainActivity.class, null);
        // Idling runs the work posted during launch before the login button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.click(activity.findViewById(R.id.rl_choose_login));
        waitFor(() -> "登录失败：2missing channel".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin);
        assertNull(RealmHelper.getInstance().getUserInfo());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_choose_login).getVisibility());
    }

    @Test
    public void unreachableServerToastsNetworkError() throws Exception {
        // With the server stopped, the login request cannot connect. It must end in the
        // network-error toast and no login.
        gameServer.stop();
        MainActivity activity = TestSupport.launch(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.click(activity.findViewById(R.id.rl_choose_login));
        waitFor(() -> "网络连接错误，请稍微再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin);
    }

    @Test
    public void backBeforeSignInExitsThroughSdk() {
        MainActivity activity = TestSupport.launch(MainActivity.class, null);
        // Before sign-in, back must both finish the activity and kill the process once the looper
        // has run.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tabPostsMoveThePagerAndExitAppEnds() throws Exception {
        MainActivity activity = TestSupport.signIn();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // These posts go through the default EventBus to MainActivity. With a single page, neither
        // the posts nor the second tab click move the pager off item 0, while ExitApp finishes the
        // activity.
        org.simple.eventbus.EventBus.getDefault().post("index", MainActivity.SetTabPage);
        org.simple.eventbus.EventBus.getDefault().post("", MainActivity.GoMainIndex);
        org.simple.eventbus.EventBus.getDefault().post("", MainActivity.GotoTabPage);
        assertEquals(0, pager.getCurrentItem());
        TestSupport.click(activity.findViewById(R.id.tab_rl_normal2));
        assertEquals(0, pager.getCurrentItem());
        org.simple.eventbus.EventBus.getDefault().post("", MainActivity.ExitApp);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newVersionDialogEnqueuesDownload() {
        // A stored update with result 1 makes launch show a dialog whose message is the info text.
        AppUpdateInfo update = new AppUpdateInfo();
        update.setResult(1);
        update.setUrl("http://127.0.0.1:18080/app.apk");
        update.setInfo("1.1: faster games");
        RealmHelper.getInstance().saveAppUpdateInfo(update);
        TestSupport.launch(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.1: faster games", shadowOf(dialog).getMessage().toString());
        // Confirming queues exactly one request, and its id is the one RealmHelper now stores.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertNotNull(downloads.getRequest(RealmHelper.getInstance().getDownLoadInfoId()));
    }

    @Test
    public void runningDownloadShowsNoDialog() {
        AppUpdateInfo update = new AppUpdateInfo();
        update.setResult(1);
        RealmHelper.getInstance().saveAppUpdateInfo(update);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // An unrelated download is queued first, so the stored id must point to the second
        // request.
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:18080/old.apk")));
        DownLoadInfo info = new DownLoadInfo();
        info.setId(manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:18080/app.apk"))));
        // Marking the stored request as running must suppress the update dialog even though result
        // is 1.
        shadowOf(shadowOf(manager).getRequest(info.getId())).setStatus(DownloadManager.STATUS_RUNNING);
        RealmHelper.getInstance().saveDownLoadInfo(info);
        TestSupport.launch(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rotateStringRotatesInPlace() {
        // get() without create() yields an activity whose lifecycle has not run, which is enough
        // to call the helper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        char[] chars = "abcdefg".toCharArray();
        // rotateString moves the last k chars to the front: abcdefg by 3 gives efgabcd. k wraps by
        // length, so 10 acts as 3 and turns efgabcd into bcdefga. An empty array stays empty.
        activity.rotateString(chars, 3);
        assertArrayEquals("efgabcd".toCharArray(), chars);
        activity.rotateString(chars, 10);
        assertArrayEquals("bcdefga".toCharArray(), chars);
        char[] empty = new char[0];
        activity.rotateString(empty, 2);
        assertEquals(0, empty.length);
    }
}

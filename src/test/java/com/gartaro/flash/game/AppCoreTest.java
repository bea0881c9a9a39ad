/*
 * Robolectric tests for local persistence. The first test covers UserManager storing, reloading
 * and clearing a signed-in user through RealmHelper. The second covers LocalDataUtils saving,
 * reading and deleting a channel gid cache file. It also writes files holding the wrong object
 * types and expects reads of them to return null rather than throw.
 */
package com.gartaro.flash.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gartaro.flash.game.app.UserManager;
import com.gartaro.flash.game.model.bean.UserInfo;
import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.utils.LocalDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userIsStoredReadBackAndCleared() {
        UserInfo netUser = new UserInfo();
        netUser.setId(42);
        netUser.setToken("t-42");
        // UserManager is a singleton. init with a user marks it logged in and stores it, so
        // RealmHelper returns the same token.
        UserManager users = UserManager.getInstance();
        users.init(context, netUser);
        assertTrue(users.isLogin);
        assertEquals("t-42", RealmHelper.getInstance().getUserInfo().getToken());

        // The in-memory fields are cleared first to show that init(context) alone restores user id
        // 42 from storage.
        users.user = null;
        users.isLogin = false;
        users.init(context);
        assertTrue(users.isLogin);
        assertEquals(42, users.user.getId());

        // Clearing must empty both memory and storage, so RealmHelper afterwards returns null.
        users.clearUserInfo(context);
        assertNull(users.user);
        assertFalse(users.isLogin);
        assertNull(RealmHelper.getInstance().getUserInfo());
    }

    @Test
    public void channelGidIsSavedReadAndDeleted() throws Exception {
        // The nanoTime suffix gives a fresh file name, so the first read must be null.
        String name = "test-" + System.nanoTime() + ".bin";
        assertNull(LocalDataUtils.readChannelGidCache(name));
        LocalDataUtils.saveChannelGidCache("gid-7", name);
        assertEquals("gid-7", LocalDataUtils.readChannelGidCache(name));
        assertTrue(LocalDataUtils.deleteFilePathCache(name));
        assertNull(LocalDataUtils.readChannelGidCache(name));

        // Writes straight into this directory: first an ArrayList, then a Date.
        // readChannelGidCache must return null for each.
        File file = new File("/sdcard/flashGameMini/localdata", name);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(java.util.List.of("gid")));
        }
        assertNull(LocalDataUtils.readChannelGidCache(name));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new java.util.Date());
        }
        assertNull(LocalDataUtils.readChannelGidCache(name));
        LocalDataUtils.deleteFilePathCache(name);
    }
}

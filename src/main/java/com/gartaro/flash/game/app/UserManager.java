/*
 * Keeps the signed-in user's profile in a process-wide singleton whose public user object and
 * isLogin flag other code reads directly. One init overload copies a profile received from the
 * network into a fresh UserInfo, marks the session logged in and saves it through RealmHelper. The
 * other overload restores the saved profile from the database. clearUserInfo deletes the stored
 * record and resets both fields. None of these methods read their Context argument, and the
 * in-memory state reflects storage only after one of them has run.
 */
package com.gartaro.flash.game.app;

import android.content.Context;

import com.gartaro.flash.game.model.bean.UserInfo;
import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.utils.LOG;

public class UserManager {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static UserManager instance;

    private static final String TAG = "UserManager";

    /**
     * A null user together with a false isLogin means logged out; the init and clear methods
     * change both.
     */
    public UserInfo user = null;
    /**
     * A boxed Boolean that starts false; the methods here only ever assign true or false to it.
     */
    public Boolean isLogin = false;

    private UserManager() {

    }

    /**
     * The method is synchronized on the class, so at most one instance is created: the first call
     * builds it and every later call returns the same object.
     */
    public static synchronized UserManager getInstance() {
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    //网络登录成功之后，获取user
    public void init(Context context, UserInfo netUser) {
        // A null netUser leaves user and isLogin unchanged.
        if (netUser != null) {
            try {
                // Copies field by field into a new object rather than keeping netUser, so only
                // these nine fields are carried over and stored.
                user = new UserInfo();
                user.setId(netUser.getId());
                user.setToken(netUser.getToken());
                user.setNick(netUser.getNick());
                user.setSex(netUser.getSex());
                user.setAvatar(netUser.getAvatar());
                user.setCity(netUser.getCity());
                user.setProvince(netUser.getProvince());
                user.setBirthday(netUser.getBirthday());
                user.setFl(netUser.getFl());

                // isLogin is set before the save, so if saveUserInfo throws, the catch turns it
                // back to false while user still holds the copied profile.
                isLogin = true;
                RealmHelper.getInstance().saveUserInfo(user);

                LOG.logI(TAG, "网络用户信息初始化");
                LOG.logI(TAG, "用户id为：" + user.getId());
                LOG.logI(TAG, "用户getCity：" + user.getCity());
                LOG.logI(TAG, "用户getSex：" + user.getSex());
                LOG.logI(TAG, "用户getNick：" + user.getNick());
                LOG.logI(TAG, "用户getAvatar：" + user.getAvatar());
                LOG.logI(TAG, "用户getProvince：" + user.getProvince());
                LOG.logI(TAG, "用户getBirthday：" + user.getBirthday());
                LOG.logI(TAG, "用户getFl：" + user.getFl());
            } catch (Exception e) {
                e.printStackTrace();
                isLogin = false;
                LOG.logE(TAG, "user初始化错误1：" + e.toString());
            }
        }
    }

    //从数据库中获取用户信息
    public void init(Context context) {
        try {
            UserInfo userTemp = RealmHelper.getInstance().getUserInfo();
            // With no saved profile, user and isLogin keep their earlier values; only an exception
            // forces isLogin to false.
            if (userTemp != null) {
                user = userTemp;
                isLogin = true;

                LOG.logI(TAG, "本地用户信息初始化");
                LOG.logI(TAG, "用户id为：" + user.getId());
                LOG.logI(TAG, "用户getCity：" + user.getCity());
                LOG.logI(TAG, "用户getSex：" + user.getSex());
                LOG.logI(TAG, "用户getNick：" + user.getNick());
                LOG.logI(TAG, "用户getAvatar：" + user.getAvatar());
                LOG.logI(TAG, "用户getProvince：" + user.getProvince());
                LOG.logI(TAG, "用户getBirthday：" + user.getBirthday());
                LOG.logI(TAG, "用户getFl：" + user.getFl());
            }
        } catch (Exception e) {
            e.printStackTrace();
            isLogin = false;
            LOG.logE(TAG, "user初始化错误2：" + e.toString());
        }
    }

    public void clearUserInfo(Context context) {
        try {
            // Storage is cleared first, so if the delete throws, the in-memory user and isLogin
            // are left as they were.
            RealmHelper.getInstance().deleteUserInfo();
            user = null;
            isLogin = false;
        } catch (Exception e) {
            e.printStackTrace();
            LOG.logE(TAG, "清空用户信息错误：" + e.toString());
        }
    }
}

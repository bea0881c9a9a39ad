/*
 * Process-wide access to the default Realm: one helper and one Realm instance are created on the
 * first getInstance call and reused. Most writes go through replace, which deletes every object of
 * a class and copies in the new one inside a single transaction, so user and update info keep at
 * most one record. Download info is appended instead, and the reads take the first match or null.
 */
package com.gartaro.flash.game.model.db;

import com.gartaro.flash.game.component.downLoadApkComponent.DownLoadInfo;
import com.gartaro.flash.game.model.bean.AppConfigInfo;
import com.gartaro.flash.game.model.bean.AppUpdateInfo;
import com.gartaro.flash.game.model.bean.UserInfo;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * 本地数据库：每类只保存一条记录（下载信息可多条，读取第一条）
 */
public class RealmHelper {
    private static RealmHelper instance;
    private final Realm mRealm;

    private RealmHelper() {
        // A Realm instance is bound to the thread that opened it, so every call must come from the
        // thread that first called getInstance.
        mRealm = Realm.getDefaultInstance();
    }

    public static synchronized RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    private void replace(Class<? extends RealmObject> clazz, RealmObject object) {
        mRealm.beginTransaction();
        mRealm.delete(clazz);
        if (object != null) {
            mRealm.copyToRealm(object);
        }
        mRealm.commitTransaction();
    }

    public void saveUserInfo(UserInfo userInfo) {
        replace(UserInfo.class, userInfo);
    }

    public UserInfo getUserInfo() {
        return mRealm.where(UserInfo.class).findFirst();
    }

    public void deleteUserInfo() {
        replace(UserInfo.class, null);
    }

    public AppConfigInfo getAppConfigInfo() {
        return mRealm.where(AppConfigInfo.class).findFirst();
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return mRealm.where(AppUpdateInfo.class).findFirst();
    }

    public void saveAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        replace(AppUpdateInfo.class, appUpdateInfo);
    }

    public long getDownLoadInfoId() {
        DownLoadInfo info = mRealm.where(DownLoadInfo.class).findFirst();
        // Returns 0 when no download record exists.
        return info == null ? 0 : info.getId();
    }

    public void saveDownLoadInfo(DownLoadInfo downLoadInfo) {
        mRealm.beginTransaction();
        mRealm.copyToRealm(downLoadInfo);
        mRealm.commitTransaction();
    }

    public void deleteAllDownLoadInfo() {
        replace(DownLoadInfo.class, null);
    }
}

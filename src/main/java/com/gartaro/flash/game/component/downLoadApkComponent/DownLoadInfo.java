/*
 * Realm record of a download. getId returns the id that RealmHelper.getDownLoadInfoId reads back,
 * and name can only be set.
 */
package com.gartaro.flash.game.component.downLoadApkComponent;

import io.realm.RealmObject;

/**
 * 正在下载的新版本 APK：DownloadManager 的下载 id
 */
public class DownLoadInfo extends RealmObject {
    private long id;
    private String name;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
}

/*
 * Realm model of the update check. RealmHelper.saveAppUpdateInfo replaces any stored copy, so at
 * most one record is kept; iosReview can be set but has no getter.
 */
package com.gartaro.flash.game.model.bean;

import io.realm.RealmObject;

/**
 * 版本更新信息：result 为 1 时有新版本
 */
public class AppUpdateInfo extends RealmObject {
    private int result;
    private int iosReview;
    private String url;
    private String info;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    public void setIosReview(int iosReview) { this.iosReview = iosReview; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
}

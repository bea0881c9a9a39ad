/*
 * Realm model for the cached app configuration, returned as the first stored record by
 * RealmHelper.getAppConfigInfo. The public getters go through the realmGet$ accessors instead of
 * reading fields, so a Realm-managed instance that overrides those accessors serves stored values
 * through the same getters. Fields without a public getter can be reached only through realmGet$
 * and realmSet$.
 */
package com.gartaro.flash.game.model.bean;

import io.realm.AppConfigInfoRealmProxyInterface;
import io.realm.RealmObject;

/**
 * 系统配置：启动页、底部背景与审核状态
 */
public class AppConfigInfo extends RealmObject implements AppConfigInfoRealmProxyInterface {
    private String id;
    private String startUpImg;
    private String startUpLink;
    /**
     * WelcomePresenter uses this as the splash countdown in seconds; a value of 0 or less falls
     * back to 3.
     */
    private int showTime;
    private int review;
    private int show;
    private String loadingImg;
    private String hxw;
    private String nextStartUpImg;
    private String bottomBg;

    /**
     * The getters must keep calling realmGet$, since reading the field directly would bypass a
     * managed object's accessors.
     */
    public String getStartUpImg() { return realmGet$startUpImg(); }
    public int getShowTime() { return realmGet$showTime(); }
    public int getReview() { return realmGet$review(); }
    public String getBottomBg() { return realmGet$bottomBg(); }

    public String realmGet$id() { return id; }
    public void realmSet$id(String value) { id = value; }
    public String realmGet$startUpImg() { return startUpImg; }
    public void realmSet$startUpImg(String value) { startUpImg = value; }
    public String realmGet$startUpLink() { return startUpLink; }
    public void realmSet$startUpLink(String value) { startUpLink = value; }
    public int realmGet$showTime() { return showTime; }
    public void realmSet$showTime(int value) { showTime = value; }
    public int realmGet$review() { return review; }
    public void realmSet$review(int value) { review = value; }
    public int realmGet$show() { return show; }
    public void realmSet$show(int value) { show = value; }
    public String realmGet$loadingImg() { return loadingImg; }
    public void realmSet$loadingImg(String value) { loadingImg = value; }
    public String realmGet$hxw() { return hxw; }
    public void realmSet$hxw(String value) { hxw = value; }
    public String realmGet$nextStartUpImg() { return nextStartUpImg; }
    public void realmSet$nextStartUpImg(String value) { nextStartUpImg = value; }
    public String realmGet$bottomBg() { return bottomBg; }
    public void realmSet$bottomBg(String value) { bottomBg = value; }
}

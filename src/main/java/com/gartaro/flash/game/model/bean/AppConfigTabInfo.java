/*
 * Realm model for one tab entry. As in AppConfigInfo, its getters read through the realmGet$
 * accessors, and url, numId and login have no public getter, only realmGet$ and realmSet$.
 */
package com.gartaro.flash.game.model.bean;

import io.realm.AppConfigTabInfoRealmProxyInterface;
import io.realm.RealmObject;

/**
 * 底部菜单项配置
 */
public class AppConfigTabInfo extends RealmObject implements AppConfigTabInfoRealmProxyInterface {
    private String id;
    private String url;
    private int numId;
    private int login;
    private String icon0;
    private String icon1;

    /**
     * Returns the string id, not numId.
     */
    public String getId() { return realmGet$id(); }
    public String getIcon0() { return realmGet$icon0(); }
    public String getIcon1() { return realmGet$icon1(); }

    public String realmGet$id() { return id; }
    public void realmSet$id(String value) { id = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { url = value; }
    public int realmGet$numId() { return numId; }
    public void realmSet$numId(int value) { numId = value; }
    public int realmGet$login() { return login; }
    public void realmSet$login(int value) { login = value; }
    public String realmGet$icon0() { return icon0; }
    public void realmSet$icon0(String value) { icon0 = value; }
    public String realmGet$icon1() { return icon1; }
    public void realmSet$icon1(String value) { icon1 = value; }
}

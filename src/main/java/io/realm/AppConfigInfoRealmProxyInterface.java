/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm's generated proxy
 * reads and writes each persisted field of an app-configuration object. Each field has one getter
 * and one setter of the same type, either String or int.
 */
package io.realm;

public interface AppConfigInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$startUpImg();
    public void realmSet$startUpImg(String value);
    public String realmGet$startUpLink();
    public void realmSet$startUpLink(String value);
    public int realmGet$showTime();
    public void realmSet$showTime(int value);
    public int realmGet$review();
    public void realmSet$review(int value);
    public int realmGet$show();
    public void realmSet$show(int value);
    public String realmGet$loadingImg();
    public void realmSet$loadingImg(String value);
    public String realmGet$hxw();
    public void realmSet$hxw(String value);
    public String realmGet$nextStartUpImg();
    public void realmSet$nextStartUpImg(String value);
    public String realmGet$bottomBg();
    public void realmSet$bottomBg(String value);
}

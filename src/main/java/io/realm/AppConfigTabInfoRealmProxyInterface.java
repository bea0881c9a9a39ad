/*
 * Declares paired realmGet$ and realmSet$ accessors for the persisted fields of a
 * tab-configuration object, each getter matched by a setter of the same String or int type.
 */
package io.realm;

public interface AppConfigTabInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$numId();
    public void realmSet$numId(int value);
    public int realmGet$login();
    public void realmSet$login(int value);
    public String realmGet$icon0();
    public void realmSet$icon0(String value);
    public String realmGet$icon1();
    public void realmSet$icon1(String value);
}

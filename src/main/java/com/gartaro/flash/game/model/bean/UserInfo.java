/*
 * Realm model of the signed-in user. RealmHelper keeps at most one record, replacing it on save
 * and removing it on delete, and the plain getters and setters read the fields directly.
 */
package com.gartaro.flash.game.model.bean;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {
    /**
     * This id is an int, while LoginReturnBean.getId returns a String, so copying the server id
     * across needs a parse.
     */
    private int id;
    private String token;
    private String nick;
    private int sex;
    private String avatar;
    private String city;
    private String province;
    private String birthday;
    private String fl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getFl() { return fl; }
    public void setFl(String fl) { this.fl = fl; }
}

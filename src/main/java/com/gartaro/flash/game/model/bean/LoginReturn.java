/*
 * Login JSON that Gson parses by field name. Its eight fields match, in order, the form fields of
 * FlashPlayApi.getLoginResult that follow channel, so each getter lines up with one parameter of
 * that call.
 */
package com.gartaro.flash.game.model.bean;

/**
 * DH SDK 登录返回的 JSON
 */
public class LoginReturn {
    private String account;
    private String accountid;
    private String guestid;
    private String logintype;
    private String mobileinfo;
    private String token;
    private String timestamp;
    private String sign;

    public String getAccount() { return account; }
    public String getAccountid() { return accountid; }
    public String getGuestid() { return guestid; }
    public String getLogintype() { return logintype; }
    public String getMobileinfo() { return mobileinfo; }
    public String getToken() { return token; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
}

/*
 * Response body of FlashPlayApi.getLoginResult, filled by the Gson converter set in
 * RetrofitHelper; it exposes only getters.
 */
package com.gartaro.flash.game.model.bean;

/**
 * 服务器登录校验结果：result 为 1 时成功
 */
public class LoginReturnBean {
    private int result;
    private String msg;
    private String id;
    private String token;
    private String fl;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public String getId() { return id; }
    public String getToken() { return token; }
    public String getFl() { return fl; }
}

package com.gartaro.flash.game.model.net;

import com.gartaro.flash.game.model.bean.LoginReturnBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 游戏服务器接口
 */
public interface FlashPlayApi {
    /**
     * DH SDK 登录结果的服务器校验
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginReturnBean> getLoginResult(@Field("channel") String channel, @Field("account") String account,
                                               @Field("accountid") String accountid, @Field("guestid") String guestid,
                                               @Field("logintype") String logintype, @Field("mobileinfo") String mobileinfo,
                                               @Field("token") String token, @Field("timestamp") String timestamp,
                                               @Field("sign") String sign);
}

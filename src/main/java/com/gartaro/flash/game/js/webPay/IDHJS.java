package com.gartaro.flash.game.js.webPay;

/**
 * 网页调用的支付 JS 接口
 */
public interface IDHJS {
    void channelPayment(String payInfo);

    String sdkAvaliable();
}

package com.gartaro.flash.game.js.GetInfo;

/**
 * js传参类之【分享结果】
 */
public class ShareResult {
    /**
     * webview回调值
     */
    public int callbackId;
    /**
     * 分享结果
     */
    public int result;
    /**
     * 分享结果详情，用于请求错误时返回错误消息
     */
    public String errorMsg;
    /**
     * 上报时需要参考的第三方活动id
     */
    public String activityId;
}

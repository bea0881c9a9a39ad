/*
 * Gson target for one share entry. callbackId names the page callback that receives the share
 * result, and Args carries the title, description, image URL and link.
 */
package com.gartaro.flash.game.js.GetInfo;

import java.io.Serializable;

/**
 * js传参类之【设置分享内容】：分享结果回调给 callbackId
 */
public class GetSetShareOperate implements Serializable {
    private int callbackId;
    private Args args;

    public int getCallbackId() { return callbackId; }
    public Args getArgs() { return args; }

    /**
     * This class must stay Serializable, because the outer object travels inside an Intent extra.
     */
    public static class Args implements Serializable {
        private String title;
        private String desc;
        private String imgUrl;
        private String link;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getImgUrl() { return imgUrl; }
        public String getLink() { return link; }
    }
}

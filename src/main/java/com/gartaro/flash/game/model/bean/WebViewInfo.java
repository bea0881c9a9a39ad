/*
 * Public-field holder for a web page's title, URL, tag, activity id and display flags.
 */
package com.gartaro.flash.game.model.bean;

public class WebViewInfo {
    public String title;
    public boolean isFullScreen;
    public String url;
    public boolean isShowMoreBtn;
    public String activityId;
    public String tag;
}

/*
 * Serializable option passed to the share panel. MainItemView matches activityId against its page
 * tag to route events back, and callbackId is passed on to ShortcutUtils.addShortcut.
 */
package com.gartaro.flash.game.js.PostInfo;

import java.io.Serializable;

/**
 * 打开分享面板的选项：页面 activityId、客服 QQ 群链接、放到桌面的回调 callbackId
 */
public class OpenShareFunctionOption implements Serializable {
    private String activityId;
    private String qqGroupId;
    private int callbackId;

    public String getActivityId() { return activityId; }
    public void setActivityId(String activityId) { this.activityId = activityId; }
    public String getQqGroupId() { return qqGroupId; }
    public int getCallbackId() { return callbackId; }
}

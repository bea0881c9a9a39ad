// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// The WechatMoments platform; shares go to the app com.tencent.mm on the device.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}

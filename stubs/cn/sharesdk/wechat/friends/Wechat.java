// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// The Wechat platform; shares go to the app com.tencent.mm on the device.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "com.tencent.mm");
    }
}

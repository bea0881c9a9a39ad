// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// The QQ platform; shares go to the app com.tencent.mobileqq on the device.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME, "com.tencent.mobileqq");
    }
}

// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// The QZone platform; shares go to the app com.tencent.mobileqq on the device.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME, "com.tencent.mobileqq");
    }
}

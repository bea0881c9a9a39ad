// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// A share target, named and tied to the package of its app on the device.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String packageName;

    protected Platform(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}

// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// Share menu themes; only the one the app uses.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}

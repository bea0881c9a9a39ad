// Stand-in for the ShareSDK sharing service (cn.sharesdk), which is not served here.
// No network sharing: hands the title, text and url to the platform's app via ACTION_SEND.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {
    private String platform;
    private String title;
    private String text;
    private String url;
    private PlatformActionListener callback;

    /**
     * setSilent, setTheme, setDialogMode, disableSSOWhenAuthorize and the title-url, image, site
     * and venue setters ignore their arguments in this stub, whereas ShareSDK's OnekeyShare keeps
     * them as share parameters.
     */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setVenueName(String venueName) {
    }

    public void setVenueDescription(String venueDescription) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = platformFor(platform);
        if (target == null) {
            if (callback != null) {
                callback.onError(null, Platform.ACTION_SHARE,
                        new IllegalArgumentException("Unknown platform: " + platform));
            }
            return;
        }
        String pkg = target.getPackageName();
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, joinText());
            intent.setPackage(pkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(target, Platform.ACTION_SHARE,
                        new IllegalStateException("The " + target.getName() + " app (" + pkg
                                + ") is not installed", e));
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private String joinText() {
        if (text == null) return url;
        if (url == null) return text;
        return text + " " + url;
    }

    private static Platform platformFor(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}

/*
 * Asks the package manager about the home-screen app. It can find which package answers the HOME
 * intent, and which provider authority is guarded by a given permission, with the launcher
 * READ_SETTINGS permission as the default. Both lookups return null when nothing matches.
 */
package com.gartaro.flash.game.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

/**
 * 桌面（Launcher）信息
 */
public class LauncherUtil {
    private static final String READ_SETTINGS = "com.android.launcher.permission.READ_SETTINGS";

    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Flag 0 asks for the single best match. A null result or missing activityInfo is reported
        // as null.
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null) {
            return null;
        }
        return res.activityInfo.packageName;
    }

    /**
     * 读或写权限为 permission 的 ContentProvider 的 authority，没有时为 null
     */
    public static String getAuthorityFromPermission(Context context, String permission) {
        if (permission == null) {
            return null;
        }
        // GET_PROVIDERS makes each PackageInfo carry its providers. The first provider whose read
        // or write permission equals the argument wins, in list order.
        for (PackageInfo pack : context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (pack.providers == null) {
                continue;
            }
            for (ProviderInfo provider : pack.providers) {
                // equals is called on the non-null argument, so providers with null permissions
                // simply fail to match.
                if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                    return provider.authority;
                }
            }
        }
        return null;
    }

    public static String getAuthorityFromPermissionDefault(Context context) {
        return getAuthorityFromPermission(context, READ_SETTINGS);
    }
}

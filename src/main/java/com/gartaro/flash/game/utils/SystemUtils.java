package com.gartaro.flash.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首页红点：看过后 24 小时内不再显示
 */
public class SystemUtils {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String PREFS = "system_utils";
    private static final String KEY_RED_POINT_TIME = "red_point_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * true when the red point was not seen in the last 24 hours, so it shows.
     */
    public static boolean isIn24Hours(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong(KEY_RED_POINT_TIME, 0) >= DAY_MILLIS;
    }

    public static void save24Hours(Context context) {
        prefs(context).edit().putLong(KEY_RED_POINT_TIME, System.currentTimeMillis()).apply();
    }
}

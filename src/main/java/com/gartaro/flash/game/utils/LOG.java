/*
 * Thin wrappers over android.util.Log at info, debug, warn and error levels.
 */
package com.gartaro.flash.game.utils;

import android.util.Log;

public class LOG {
    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * level 标记日志来源，如 "dev"
     */
    public static void logI(String tag, String msg, String level) {
        // The level goes in brackets ahead of the message; for example, level "dev" with msg
        // "start" logs "[dev] start".
        Log.i(tag, "[" + level + "] " + msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logW(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}

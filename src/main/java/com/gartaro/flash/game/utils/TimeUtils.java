/*
 * Returns wall-clock seconds since the epoch, truncating milliseconds.
 */
package com.gartaro.flash.game.utils;

public class TimeUtils {
    public static long getcurrentTimeSec() {
        return System.currentTimeMillis() / 1000;
    }
}

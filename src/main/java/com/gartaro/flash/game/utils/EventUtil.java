/*
 * Provides a toast shortcut and a double-tap detector for bottom tabs. The detector keeps the last
 * tab and tap time in static fields shared by all callers.
 */
package com.gartaro.flash.game.utils;

import android.content.Context;
import android.os.SystemClock;

public class EventUtil {
    private static final long DOUBLE_CLICK_TIME = 500;
    private static int lastTabIndex = -1;
    private static long lastTabClickTime;

    public static void showToast(Context context, String msg) {
        MyToast.showToast(context, msg);
    }

    /**
     * 同一底部菜单在短时间内第二次点击为双击
     */
    public static boolean MainIsDoubleClick(int tabIndex) {
        long now = SystemClock.uptimeMillis();
        boolean isDouble = tabIndex == lastTabIndex && now - lastTabClickTime < DOUBLE_CLICK_TIME;
        // For example, a tap on tab 2 at 1000 ms and again at 1300 ms counts as double. The index
        // then resets to -1, so a third tap at 1400 ms starts over.
        lastTabIndex = isDouble ? -1 : tabIndex;
        lastTabClickTime = now;
        return isDouble;
    }
}

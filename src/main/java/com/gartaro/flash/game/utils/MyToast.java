/*
 * Keeps one static Toast so that each new message cancels the one still showing instead of queuing
 * behind it.
 */
package com.gartaro.flash.game.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个 Toast，新的提示替换旧的
 */
public class MyToast {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the stored Toast from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void clearToastContext() {
        toast = null;
    }
}

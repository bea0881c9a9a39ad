/*
 * Starts MainActivity from the given context using a plain explicit intent with no flags or
 * extras.
 */
package com.gartaro.flash.game.utils;

import android.content.Context;
import android.content.Intent;

import com.gartaro.flash.game.ui.activitys.MainActivity;

public class JumpUtil {
    public static void WelcomeGo2MainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}

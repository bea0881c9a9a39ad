/*
 * Empty base for the app's activities; it adds nothing to FragmentActivity, so subclasses get
 * support-library fragments.
 */
package com.gartaro.flash.game.base;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}

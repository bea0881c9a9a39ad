/*
 * Hosts the splash screen by showing a WelcomeView and creating a WelcomePresenter for it.
 */
package com.gartaro.flash.game.ui.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.gartaro.flash.game.presenter.WelcomePresenter;
import com.gartaro.flash.game.ui.view.WelcomeView;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WelcomeView welcomeView = new WelcomeView(this);
        setContentView(welcomeView);
        // The presenter is not stored here; the Handler's pending countdown keeps it reachable.
        new WelcomePresenter(welcomeView);
    }
}

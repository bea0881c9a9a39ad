/*
 * Runs the splash countdown on a Handler, one tick per second, and hands off to the main screen
 * when it ends or when login is called early.
 */
package com.gartaro.flash.game.presenter;

import android.os.Handler;

import com.gartaro.flash.game.model.bean.AppConfigInfo;
import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.presenter.contract.WelcomeContract;

/**
 * 启动页：倒计时结束后进入主界面
 */
public class WelcomePresenter implements WelcomeContract.Presenter {
    private static final int DEFAULT_SHOW_TIME = 3;

    private final WelcomeContract.View mView;
    /**
     * Tied to the constructing thread's looper, so the presenter must be built on the main thread.
     */
    private final Handler mHandler = new Handler();
    private int mSkipTime;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (!mView.isActive()) {
                return;
            }
            // With 3 seconds, the ticks show 2 and 1, and the third reaches 0 and calls login. An
            // inactive view ends the chain without calling login.
            if (--mSkipTime > 0) {
                mView.setSkipTime(mSkipTime);
                mHandler.postDelayed(this, 1000);
            } else {
                login();
            }
        }
    };

    public WelcomePresenter(WelcomeContract.View view) {
        mView = view;
        mView.setPresenter(this);
        AppConfigInfo appConfigInfo = RealmHelper.getInstance().getAppConfigInfo();
        mSkipTime = appConfigInfo != null && appConfigInfo.getShowTime() > 0 ? appConfigInfo.getShowTime() : DEFAULT_SHOW_TIME;
        mView.setSkipTime(mSkipTime);
        mHandler.postDelayed(countDown, 1000);
    }

    /**
     * 登录在主界面进行
     */
    @Override
    public void login() {
        // Removing the pending tick keeps an early call from running login a second time.
        mHandler.removeCallbacks(countDown);
        mView.jumpToMain();
        mView.closeWelcomeActivity();
    }
}

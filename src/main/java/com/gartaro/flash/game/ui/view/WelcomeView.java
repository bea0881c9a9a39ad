/*
 * Splash screen view that inflates its layout, binds its children and acts on presenter callbacks.
 * It shows a countdown on the skip label, opens and closes a loading dialog, shows the scroll
 * layout and moves on to the main screen. Clicks on the background image or the login text ask the
 * presenter to log in; the start and skip buttons go straight to main. setPresenter must run
 * before any login click. jumpToMain and closeWelcomeActivity cast the Context to WelcomeActivity,
 * so this view must sit inside that activity.
 */
package com.gartaro.flash.game.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.gartaro.flash.game.R;
import com.gartaro.flash.game.base.RootView;
import com.gartaro.flash.game.component.LoadingBlackDialogUtils;
import com.gartaro.flash.game.component.WelcomeScrollLayout;
import com.gartaro.flash.game.presenter.contract.WelcomeContract;
import com.gartaro.flash.game.ui.activitys.WelcomeActivity;
import com.gartaro.flash.game.utils.EventUtil;
import com.gartaro.flash.game.utils.JumpUtil;

public class WelcomeView extends RootView implements WelcomeContract.View {

    @BindView(R.id.tv_skip_time)
    TextView tvSkipTime;
    @BindView(R.id.WelcomeScrollLayout)
    WelcomeScrollLayout mScrollLayout;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.iv_welcome_bg)
    ImageView ivWelcomeBg;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Makes jumpToMain act only once, for example when a countdown and a skip tap both call it.
     * Nothing resets it.
     */
    private boolean isGoMain = false;
    private Dialog loadingDialog;

    private WelcomeContract.Presenter mPresenter;


    public WelcomeView(Context context) {
        super(context);
        init();
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors. bind runs after inflate so the ids already exist, and the
     * unbinder is kept in the field inherited from RootView.
     */
    private void init() {
        mContext = getContext();
        inflate(mContext, R.layout.activity_welcome_view, this);
        unbinder = ButterKnife.bind(this);
        mActive = true;
    }

    @Override
    public void setPresenter(WelcomeContract.Presenter presenter) {
        // Guava's checkNotNull throws NullPointerException on null, so the presenter is never
        // stored as null.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public void showContent(String imageUrl, String link, boolean isDefault) {

    }

    @Override
    public void jumpToMain() {
        // The first call sets the flag, starts the main screen and swaps in fade transitions;
        // later calls do nothing.
        if(!isGoMain) {
            isGoMain = true;
            JumpUtil.WelcomeGo2MainActivity(mContext);
            ((WelcomeActivity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void closeWelcomeActivity() {
        // Only null is checked; a context that is not a WelcomeActivity still fails the cast.
        if (mContext != null) {
            ((WelcomeActivity) mContext).finish();
        }
    }

    @Override
    public void setSkipTime(int showTime) {
        // Shows the fixed prefix, a space, then the number; for example, 3 gives the prefix
        // followed by " 3".
        tvSkipTime.setText("跳过 " + showTime);
    }

    @Override
    public void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field, so closeLoadingDialog can close
        // only the most recent one.
        loadingDialog = LoadingBlackDialogUtils.createLoadingDialog(mContext, "Loading...");
    }

    @Override
    public void closeLoadingDialog() {
        LoadingBlackDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void showFirstLogo() {
        mScrollLayout.setVisibility(VISIBLE);
    }

    @OnClick({R.id.iv_welcome_bg, R.id.tv_login, R.id.rl_startBtn, R.id.startBtn, R.id.rl_skip})
    public void onClick(View view) {
        // The background image and the login text both lead to login; the three start and skip ids
        // fall through to jumpToMain.
        switch (view.getId()) {
            case R.id.iv_welcome_bg:
                mPresenter.login();
                break;
            case R.id.tv_login:
                mPresenter.login();
                break;
            case R.id.rl_startBtn:
            case R.id.startBtn:
            case R.id.rl_skip:

                jumpToMain();
                break;
        }
    }
}

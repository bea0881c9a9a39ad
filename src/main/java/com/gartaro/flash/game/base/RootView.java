/*
 * Base layout for page views. Subclasses store their ButterKnife binding in unbinder and set
 * mActive, and detaching from the window clears mActive and releases the binding.
 */
package com.gartaro.flash.game.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

/**
 * 页面 View 基类：离开窗口时解绑并标记为不活动
 */
public class RootView extends RelativeLayout {
    protected Context mContext;
    protected Unbinder unbinder;
    protected boolean mActive;

    public RootView(Context context) {
        super(context);
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mActive = false;
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later detach does not unbind a second time.
            unbinder = null;
        }
    }
}

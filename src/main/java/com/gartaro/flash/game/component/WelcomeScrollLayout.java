/*
 * Plain FrameLayout that offers only the attribute constructor, so it is created from XML layouts.
 */
package com.gartaro.flash.game.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 启动页首次引导的容器
 */
public class WelcomeScrollLayout extends FrameLayout {
    public WelcomeScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Binds a WelcomeView to its layout and undoes that binding later. The constructor looks up each
 * required child in source, stores five of them on the target, and wires five views to the
 * target's onClick. Each clicked view is also kept in a private field so that unbind can remove
 * its listener. unbind may run only once per instance, and a second call throws.
 */
package com.gartaro.flash.game.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.component.WelcomeScrollLayout;

public class WelcomeView_ViewBinding<T extends WelcomeView> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null value here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one clicked view so unbind can detach its listener. rl_startBtn
   * and startBtn have no matching field on the target.
   */
  private View view2131558721;

  private View view2131558717;

  private View view2131558723;

  private View view2131558719;

  private View view2131558720;

  @UiThread
  public WelcomeView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when source lacks
    // the id. A layout without this id therefore fails at construction instead of leaving a null
    // field.
    target.tvSkipTime = Utils.findRequiredViewAsType(source, R.id.tv_skip_time, "field 'tvSkipTime'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.WelcomeScrollLayout, "field 'mScrollLayout'", WelcomeScrollLayout.class);
    // This view serves as both a field and a click source. It is found once untyped and then cast,
    // and the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.rl_skip, "field 'rlSkip' and method 'onClick'");
    target.rlSkip = Utils.castView(view, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    view2131558721 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // post, across all bound views. The target's onClick therefore sees one click per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welcome_bg, "field 'ivWelcomeBg' and method 'onClick'");
    target.ivWelcomeBg = Utils.castView(view, R.id.iv_welcome_bg, "field 'ivWelcomeBg'", ImageView.class);
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_startBtn is only wired for clicks, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_startBtn, "method 'onClick'");
    view2131558719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startBtn, "method 'onClick'");
    view2131558720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null once the first unbind finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSkipTime = null;
    target.mScrollLayout = null;
    target.rlSkip = null;
    target.ivWelcomeBg = null;
    target.tv_login = null;

    // Every listener captured target. Clearing each one stops later clicks from reaching
    // target.onClick after unbind.
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558719.setOnClickListener(null);
    view2131558719 = null;
    view2131558720.setOnClickListener(null);
    view2131558720 = null;

    this.target = null;
  }
}

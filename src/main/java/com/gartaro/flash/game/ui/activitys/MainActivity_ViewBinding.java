/*
 * Connects MainActivity's fields to views found under source and sends clicks from six views to
 * target.onClick. Those six are the five tab containers and the login chooser. The constructor
 * binds each view, hooks up the clickable ones and keeps a private reference to each of them.
 * unbind must run once, after the constructor. It nulls every target field, detaches the six
 * listeners and drops the target, so a second call throws.
 */
package com.gartaro.flash.game.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.widget.UnScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Saved copy of the first tab container, so unbind can still remove its listener after
   * target.tabRl1 has been nulled.
   */
  private View view2131558531;

  private View view2131558535;

  private View view2131558538;

  private View view2131558541;

  private View view2131558544;

  private View view2131558547;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes Utils throw with
   * the quoted field description, so the layout and the fields must stay in step.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView, not findRequiredViewAsType, because the plain view is
    // needed again to attach the listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.tab_rl_normal1, "field 'tabRl1' and method 'onClick'");
    target.tabRl1 = Utils.castView(view, R.id.tab_rl_normal1, "field 'tabRl1'", RelativeLayout.class);
    view2131558531 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All tabs share one onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The normal and pressed images of each tab are bound without listeners, so unbind only has to
    // null them.
    target.tabIvNormal1 = Utils.findRequiredViewAsType(source, R.id.tab_image_normal1, "field 'tabIvNormal1'", ImageView.class);
    target.tabIvPress1 = Utils.findRequiredViewAsType(source, R.id.tab_image_press1, "field 'tabIvPress1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_rl_normal2, "field 'tabRl2' and method 'onClick'");
    target.tabRl2 = Utils.castView(view, R.id.tab_rl_normal2, "field 'tabRl2'", RelativeLayout.class);
    view2131558535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabIvNormal2 = Utils.findRequiredViewAsType(source, R.id.tab_image_normal2, "field 'tabIvNormal2'", ImageView.class);
    target.tabIvPress2 = Utils.findRequiredViewAsType(source, R.id.tab_image_press2, "field 'tabIvPress2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_rl_normal3, "field 'tabRl3' and method 'onClick'");
    target.tabRl3 = Utils.castView(view, R.id.tab_rl_normal3, "field 'tabRl3'", RelativeLayout.class);
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabIvNormal3 = Utils.findRequiredViewAsType(source, R.id.tab_image_normal3, "field 'tabIvNormal3'", ImageView.class);
    target.tabIvPress3 = Utils.findRequiredViewAsType(source, R.id.tab_image_press3, "field 'tabIvPress3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_rl_normal4, "field 'tabRl4' and method 'onClick'");
    target.tabRl4 = Utils.castView(view, R.id.tab_rl_normal4, "field 'tabRl4'", RelativeLayout.class);
    view2131558541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabIvNormal4 = Utils.findRequiredViewAsType(source, R.id.tab_image_normal4, "field 'tabIvNormal4'", ImageView.class);
    target.tabIvPress4 = Utils.findRequiredViewAsType(source, R.id.tab_image_press4, "field 'tabIvPress4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_rl_normal5, "field 'tabRl5' and method 'onClick'");
    target.tabRl5 = Utils.castView(view, R.id.tab_rl_normal5, "field 'tabRl5'", RelativeLayout.class);
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabIvNormal5 = Utils.findRequiredViewAsType(source, R.id.tab_image_normal5, "field 'tabIvNormal5'", ImageView.class);
    target.tabIvPress5 = Utils.findRequiredViewAsType(source, R.id.tab_image_press5, "field 'tabIvPress5'", ImageView.class);
    target.ivTabMainRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_tab_main_red_point, "field 'ivTabMainRedPoint'", ImageView.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RelativeLayout.class);
    // vpContent must be an UnScrollViewPager, or the type check in the lookup throws.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", UnScrollViewPager.class);
    // The login chooser is the sixth clickable view and follows the same find, cast, store and
    // listen pattern as the tabs.
    view = Utils.findRequiredView(source, R.id.rl_choose_login, "field 'rl_choose_login' and method 'onClick'");
    target.rl_choose_login = Utils.castView(view, R.id.rl_choose_login, "field 'rl_choose_login'", RelativeLayout.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_sp_logo = Utils.findRequiredViewAsType(source, R.id.rl_sp_logo, "field 'rl_sp_logo'", FrameLayout.class);
  }

  /**
   * Fails fast on a repeat call, since the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the activity drop its references to views it no longer uses.
    target.tabRl1 = null;
    target.tabIvNormal1 = null;
    target.tabIvPress1 = null;
    target.tabRl2 = null;
    target.tabIvNormal2 = null;
    target.tabIvPress2 = null;
    target.tabRl3 = null;
    target.tabIvNormal3 = null;
    target.tabIvPress3 = null;
    target.tabRl4 = null;
    target.tabIvNormal4 = null;
    target.tabIvPress4 = null;
    target.tabRl5 = null;
    target.tabIvNormal5 = null;
    target.tabIvPress5 = null;
    target.ivTabMainRedPoint = null;
    target.ivBottomBg = null;
    target.tabRgMenu = null;
    target.vpContent = null;
    target.rl_choose_login = null;
    target.rl_sp_logo = null;

    // Listeners are removed through the saved views because the target fields were already cleared
    // above. Without this step, the anonymous listeners would keep the target reachable.
    view2131558531.setOnClickListener(null);
    view2131558531 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;

    // Cleared last, so the null check above trips on any later unbind.
    this.target = null;
  }
}

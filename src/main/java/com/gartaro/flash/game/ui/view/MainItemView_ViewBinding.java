/*
 * Connects MainItemView's web view, title bar, progress bar and error page views to its fields,
 * and sends clicks from four views to target.onClick. Three of the clickable views are also stored
 * on the target. The back view rl_back only gets a listener and is reachable only through a
 * private field here. unbind nulls the eight target fields, detaches the four listeners and drops
 * the target; calling it twice throws.
 */
package com.gartaro.flash.game.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.component.x5utils.X5WebView;

public class MainItemView_ViewBinding<T extends MainItemView> implements Unbinder {
  protected T target;

  private View view2131558699;

  private View view2131558701;

  /**
   * Holds the more-button view. The fields are not declared in lookup order, so match them by the
   * assignments below, not by position.
   */
  private View view2131558700;

  private View view2131558588;

  /**
   * A missing view or a wrong view class makes the matching Utils lookup throw, naming the quoted
   * field.
   */
  @UiThread
  public MainItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // infoWebView must be an X5WebView, or the typed lookup throws.
    target.infoWebView = Utils.findRequiredViewAsType(source, R.id.info_webview, "field 'infoWebView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'rlTitleBar' and method 'onClick'");
    target.rlTitleBar = Utils.castView(view, R.id.title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view2131558699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClosePage' and method 'onClick'");
    target.rlClosePage = Utils.castView(view, R.id.rl_close, "field 'rlClosePage'", RelativeLayout.class);
    view2131558701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitleName'", TextView.class);
    target.myBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_more_btn, "field 'rlMoreBtn' and method 'onClick'");
    target.rlMoreBtn = Utils.castView(view, R.id.rl_more_btn, "field 'rlMoreBtn'", RelativeLayout.class);
    view2131558700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlErrorPage = Utils.findRequiredViewAsType(source, R.id.rl_error_page, "field 'rlErrorPage'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The description names only the method because rl_back has no field on the target, which is
    // why no castView step follows.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131558588 = view;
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
    // The first unbind leaves target null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoWebView = null;
    target.rlTitleBar = null;
    target.rlClosePage = null;
    target.tvTitleName = null;
    target.myBar = null;
    target.rlMoreBtn = null;
    target.rlErrorPage = null;
    target.tvErrorMessage = null;

    // Listeners are detached through the saved views because the target fields were nulled first.
    // rl_back has no other reference.
    view2131558699.setOnClickListener(null);
    view2131558699 = null;
    view2131558701.setOnClickListener(null);
    view2131558701 = null;
    view2131558700.setOnClickListener(null);
    view2131558700 = null;
    view2131558588.setOnClickListener(null);
    view2131558588 = null;

    this.target = null;
  }
}

/*
 * Binds MultifunctionalShareActivity's two RecyclerViews and frame layout to its fields, and
 * routes clicks on the background and the cancel button to target.onClick; unbind reverses every
 * step. The two clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.gartaro.flash.game.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.flash.game.R;

public class MultifunctionalShareActivity_ViewBinding<T extends MultifunctionalShareActivity> implements Unbinder {
  protected T target;

  private View view2131558732;

  private View view2131558735;

  @UiThread
  public MultifunctionalShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout and
    // the fields must stay in step.
    target.recyclerFunction = Utils.findRequiredViewAsType(source, R.id.recycler_view_function, "field 'recyclerFunction'", RecyclerView.class);
    target.recyclerShare = Utils.findRequiredViewAsType(source, R.id.recycler_view_share, "field 'recyclerShare'", RecyclerView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_background, "method 'onClick'");
    view2131558732 = view;
    // The debouncing listener drops rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131558735 = view;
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
    // A second unbind fails here, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFunction = null;
    target.recyclerShare = null;
    target.rlFrame = null;

    view2131558732.setOnClickListener(null);
    view2131558732 = null;
    view2131558735.setOnClickListener(null);
    view2131558735 = null;

    this.target = null;
  }
}

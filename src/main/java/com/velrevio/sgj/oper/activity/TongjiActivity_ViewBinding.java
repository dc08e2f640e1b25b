/*
 * Connects TongjiActivity's annotated fields to views in its layout and routes clicks on the four
 * date views (range label, week, month, year) to onViewClicked. The constructor does all the
 * lookups at once. unbind clears the fields and detaches the listeners again, and it can run only
 * once per instance.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class TongjiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TongjiActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View tvDateClickView;
  private View tvWekClickView;
  private View tvMonthClickView;
  private View tvYearClickView;

  @UiThread
  public TongjiActivity_ViewBinding(TongjiActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongjiActivity_ViewBinding(final TongjiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // so a mismatched layout fails at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the tvDate field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    // ButterKnife's debouncing listener drops quick repeated clicks, so a double tap doesn't open
    // two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wek, "field 'tvWek' and method 'onViewClicked'");
    target.tvWek = Utils.castView(view, R.id.tv_wek, "field 'tvWek'", TextView.class);
    tvWekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two text views take no clicks and need no listener.
    target.tvCishu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCishu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongjiActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as cleared from here on.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.tvDate = null;
    target.tvWek = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvCishu = null;
    target.tvTime = null;

    // Each listener is detached before its reference is dropped.
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    tvWekClickView.setOnClickListener(null);
    tvWekClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
    tvYearClickView.setOnClickListener(null);
    tvYearClickView = null;
  }
}

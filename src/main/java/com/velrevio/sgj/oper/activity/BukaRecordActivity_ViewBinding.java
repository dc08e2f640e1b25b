/*
 * Connects a BukaRecordActivity to its layout. Each view field is found by id in the source view
 * and cast to its declared class. The three ll_ layouts are also given debounced click listeners
 * that call target.onViewClicked. Those three views are stored twice, on the activity and in this
 * class's own fields, so unbind can still remove their listeners after it has set the activity's
 * fields to null. unbind may run only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class BukaRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private BukaRecordActivity target;

  /**
   * Uncast references to the clickable layouts, kept only so unbind can remove their listeners.
   */
  private View ll01ClickView;
  private View ll02ClickView;
  private View ll03ClickView;

  @UiThread
  public BukaRecordActivity_ViewBinding(BukaRecordActivity target) {
    // Searches the whole decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukaRecordActivity_ViewBinding(final BukaRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    // A view that is both a field and a click target is found once: it is cast for the field, and
    // the uncast reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, and the quoted text names the field in
    // the error.
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    ll01ClickView = view;
    // Debounced listener, so a burst of fast taps switches the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    ll03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup order does not matter, since every id is searched in the same source view.
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BukaRecordActivity target = this.target;
    // A second call throws here instead of dereferencing the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.iv01 = null;
    target.tv01 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.iv03 = null;
    target.tv03 = null;
    target.ll03 = null;
    target.iv02 = null;
    target.tv02 = null;

    // The listeners hold target, so clearing them removes the activity's last reference from these
    // views.
    ll01ClickView.setOnClickListener(null);
    ll01ClickView = null;
    ll02ClickView.setOnClickListener(null);
    ll02ClickView = null;
    ll03ClickView.setOnClickListener(null);
    ll03ClickView = null;
  }
}

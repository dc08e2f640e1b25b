/*
 * Looks up the XunActivity layout's views by id and stores them in the activity's fields. Clicks
 * on the begin and right buttons are routed to onViewClicked(View), and unbind later undoes all of
 * it. The two-argument constructor searches under the given source view, while the one-argument
 * form searches under the window's decor view. The two button views are also kept in fields of
 * their own, so unbind can detach their listeners after the target reference is gone.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velrevio.sgj.oper.R;

public class XunActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private XunActivity target;

  private View btnBeginView;
  private View btnRightView;

  @UiThread
  public XunActivity_ViewBinding(XunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunActivity_ViewBinding(final XunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not found under source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onViewClicked'");
        target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    btnBeginView = view;
    // Both buttons share onViewClicked and pass the clicked view to it. The debouncing listener
    // drops clicks that arrive while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.tvName = null;
    target.recycleView = null;
    target.btnRight = null;
    target.mMapView = null;
    target.rlTop = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}

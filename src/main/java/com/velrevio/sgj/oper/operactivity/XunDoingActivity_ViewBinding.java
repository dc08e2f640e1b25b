/*
 * Gives XunDoingActivity the same view wiring as the XunActivity binding: the begin and right
 * buttons, name text, list, map view and top layout are found by id and stored in the activity's
 * fields. Clicks on both buttons go to onViewClicked(View), and unbind reverses everything.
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

public class XunDoingActivity_ViewBinding implements Unbinder {
  private XunDoingActivity target;

  private View btnBeginView;
  private View btnRightView;

  @UiThread
  public XunDoingActivity_ViewBinding(XunDoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunDoingActivity_ViewBinding(final XunDoingActivity target, View source) {
    this.target = target;

    View view;
    // Fails if btn_begin is missing under source; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onViewClicked'");
        target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    btnBeginView = view;
    // Passes the clicked view, so one onViewClicked handles both buttons.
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
    // Same handler as btnBegin. Any click that arrives while an earlier click is still pending is
    // dropped by the debouncing listener.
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
    XunDoingActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.tvName = null;
    target.recycleView = null;
    target.btnRight = null;
    target.mMapView = null;
    target.rlTop = null;

    // Removing both listeners drops the references their anonymous classes hold to the activity.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}

/*
 * Connects JiaoJieActivity to its layout. The constructor finds thirteen views by id under a root
 * view and stores each in the activity's matching field. It then hooks the btnRight and
 * btn_history views to the activity's onViewClicked(View), passing the clicked view so the
 * activity can tell the two apart. unbind clears those fields and detaches both listeners, so it
 * must follow construction and can run only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class JiaoJieActivity_ViewBinding implements Unbinder {
  private JiaoJieActivity target;

  /**
   * The two button views are kept here, not on the activity, so that unbind can detach their
   * listeners.
   */
  private View btnRightView;

  private View btnHistoryView;

  @UiThread
  public JiaoJieActivity_ViewBinding(JiaoJieActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoJieActivity_ViewBinding(final JiaoJieActivity target, View source) {
    this.target = target;

    View view;
    // The recycleViewQX id fills the field named recycleView. Any missing or mistyped view throws
    // an exception naming the field, so the layout must hold all thirteen views.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleViewQX, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tv_a_1, "field 'tvA1'", TextView.class);
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tv_a_2, "field 'tvA2'", TextView.class);
    target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tv_a_3, "field 'tvA3'", TextView.class);
    target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tv_a_4, "field 'tvA4'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.recycleViewGZP = Utils.findRequiredViewAsType(source, R.id.recycleViewGZP, "field 'recycleViewGZP'", RecyclerView.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.recycleViewTd = Utils.findRequiredViewAsType(source, R.id.recycleViewTd, "field 'recycleViewTd'", RecyclerView.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll_04, "field 'll04'", LinearLayout.class);
    // Both buttons forward to the same method. The view passed to doClick is what lets
    // onViewClicked switch on the id.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onViewClicked'");
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoJieActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, request callbacks still pending in JiaoJieActivity see a null
    // refreshLayout, which is why those callbacks test it before use.
    target.recycleView = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.tvA1 = null;
    target.tvA2 = null;
    target.tvA3 = null;
    target.tvA4 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.recycleViewGZP = null;
    target.ll03 = null;
    target.recycleViewTd = null;
    target.ll04 = null;

    // Detaching the listeners breaks each button's reference back to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
  }
}

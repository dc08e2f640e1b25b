/*
 * Binds QxEndActivity's list, refresh layout, keyword box and tab layout from its decor view, and
 * routes clicks on the search view to onViewClicked(). unbind may be called once; it clears those
 * fields and removes the search listener.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class QxEndActivity_ViewBinding implements Unbinder {
  private QxEndActivity target;

  /**
   * Held only so unbind can detach the search click listener; the search view is not stored on the
   * activity.
   */
  private View tvSearchView;

  @UiThread
  public QxEndActivity_ViewBinding(QxEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QxEndActivity_ViewBinding(final QxEndActivity target, View source) {
    this.target = target;

    View view;
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lvInfo'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The method binding is required, so creating the binding throws if the search view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QxEndActivity target = this.target;
    // Calling unbind twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfo = null;
    target.refreshLayout = null;
    target.etKeyword = null;
    target.tabLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

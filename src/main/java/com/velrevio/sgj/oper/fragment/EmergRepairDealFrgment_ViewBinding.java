/*
 * Connects EmergRepairDealFrgment to its inflated layout. The constructor looks up the list, the
 * refresh layout and the keyword box by id, and attaches a debounced click listener on tv_search
 * that calls onViewClicked. unbind reverses this: it nulls the fragment's view fields and detaches
 * the listener.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class EmergRepairDealFrgment_ViewBinding implements Unbinder {
  private EmergRepairDealFrgment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297601;

  @UiThread
  public EmergRepairDealFrgment_ViewBinding(final EmergRepairDealFrgment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the layout lacks the id or the view has another type.
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lvInfo'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergRepairDealFrgment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfo = null;
    target.refreshLayout = null;
    target.etKeyword = null;

    view2131297601.setOnClickListener(null);
    view2131297601 = null;
  }
}

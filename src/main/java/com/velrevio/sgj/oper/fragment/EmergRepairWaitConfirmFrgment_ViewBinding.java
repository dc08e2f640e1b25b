/*
 * Connects EmergRepairWaitConfirmFrgment's bound fields and its search click handler to the views
 * of an inflated layout, and disconnects them again in unbind. The constructor looks up each
 * required view by id and fails if one is missing or has the wrong type. It keeps the tv_search
 * view so unbind can remove its listener.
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

public class EmergRepairWaitConfirmFrgment_ViewBinding implements Unbinder {
  private EmergRepairWaitConfirmFrgment target;

  private View view2131297601;

  @UiThread
  public EmergRepairWaitConfirmFrgment_ViewBinding(final EmergRepairWaitConfirmFrgment target,
      View source) {
    this.target = target;

    View view;
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lvInfo'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297601 = view;
    // Debounced, so a quick burst of taps does not run onViewClicked several times at once.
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
    EmergRepairWaitConfirmFrgment target = this.target;
    // unbind may run only once; a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields become null, the fragment's network callbacks must null-check its views
    // once onDestroyView has run.
    target.lvInfo = null;
    target.refreshLayout = null;
    target.etKeyword = null;

    view2131297601.setOnClickListener(null);
    view2131297601 = null;
  }
}

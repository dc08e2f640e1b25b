/*
 * ButterKnife-style view binding for PatrolDoneFragment: the constructor finds each required view
 * in source, assigns it to the matching fragment field and attaches debounced click listeners on
 * tv_search and btn_time that call onViewClicked. Unbind reverses this by clearing the fields and
 * listeners. It may run only once and throws on a second call.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class PatrolDoneFragment_ViewBinding implements Unbinder {
  private PatrolDoneFragment target;

  /**
   * Keeps the tv_search view so its listener can be removed in unbind.
   */
  private View view2131297601;

  private View view2131296381;

  @UiThread
  public PatrolDoneFragment_ViewBinding(final PatrolDoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view is not of the
    // named class.
    target.lvPatrolList = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lvPatrolList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297601 = view;
    // Debouncing drops quick repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.eLv = Utils.findRequiredViewAsType(source, R.id.eLv, "field 'eLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolDoneFragment target = this.target;
    // target is cleared just below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPatrolList = null;
    target.refreshLayout = null;
    target.etKeyword = null;
    target.tvSearch = null;
    target.btnTime = null;
    target.llSearch = null;
    target.eLv = null;

    // Clearing the listeners stops clicks from reaching the fragment once its fields are null.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}

/*
 * Binds the ten views of ReportTwoFragment: five MyListView sections and five suggestion
 * TextViews, looked up by id in the inflated view and stored in the fragment's fields. unbind
 * reverses this by nulling the same ten fields.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.R;

public class ReportTwoFragment_ViewBinding implements Unbinder {
  private ReportTwoFragment target;

  @UiThread
  public ReportTwoFragment_ViewBinding(ReportTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, with the quoted field name in the message. The first failure stops the remaining
    // assignments.
    target.lvJinxian = Utils.findRequiredViewAsType(source, R.id.lv_jinxian, "field 'lvJinxian'", MyListView.class);
    target.lvByq = Utils.findRequiredViewAsType(source, R.id.lv_byq, "field 'lvByq'", MyListView.class);
    target.lvByqFuhe = Utils.findRequiredViewAsType(source, R.id.lv_byq_fuhe, "field 'lvByqFuhe'", MyListView.class);
    target.lvByqFgp = Utils.findRequiredViewAsType(source, R.id.lv_byq_fgp, "field 'lvByqFgp'", MyListView.class);
    target.lvAlarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lvAlarm'", MyListView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvSuggestion2 = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_2, "field 'tvSuggestion2'", TextView.class);
    target.tvSuggestion3 = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_3, "field 'tvSuggestion3'", TextView.class);
    target.tvSuggestion4 = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_4, "field 'tvSuggestion4'", TextView.class);
    target.tvSuggestion5 = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_5, "field 'tvSuggestion5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTwoFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's refresh would hit null views, so it must not run after
    // the fragment's view is destroyed.
    target.lvJinxian = null;
    target.lvByq = null;
    target.lvByqFuhe = null;
    target.lvByqFgp = null;
    target.lvAlarm = null;
    target.tvSuggestion = null;
    target.tvSuggestion2 = null;
    target.tvSuggestion3 = null;
    target.tvSuggestion4 = null;
    target.tvSuggestion5 = null;
  }
}

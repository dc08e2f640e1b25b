/*
 * Attaches the views of QiandaoDakaActivity's layout to its fields, wires two clickable views to
 * its onViewClicked method, and later detaches them. The constructor looks up each view by id from
 * a root view and writes it into the activity. It also keeps the two clickable views in its own
 * fields. unbind reverses all of this and may run only once per binding, because a second call
 * throws.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class QiandaoDakaActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private QiandaoDakaActivity target;

  private View vShangbanView;

  private View llTjView;

  @UiThread
  public QiandaoDakaActivity_ViewBinding(QiandaoDakaActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiandaoDakaActivity_ViewBinding(final QiandaoDakaActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    View view;
    // A required lookup fails with an error quoting the description string when the id is not in
    // the layout. v_shangban is stored both in the activity and here so unbind can still remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.v_shangban, "field 'vShangban' and method 'onViewClicked'");
    target.vShangban = view;
    vShangbanView = view;
    // The debounced listener drops rapid repeat taps before forwarding the tapped view to
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    // ll_tj has no activity field, only a click handler, so this binding's copy is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_tj, "method 'onViewClicked'");
    llTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoDakaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvDesc = null;
    target.tvCurrentTime = null;
    target.tvAddress = null;
    target.llContent1 = null;
    target.vShangban = null;
    target.tvName = null;
    target.tvName1 = null;
    target.tvRecordName = null;
    target.tvRest = null;

    vShangbanView.setOnClickListener(null);
    vShangbanView = null;
    llTjView.setOnClickListener(null);
    llTjView = null;
  }
}

/*
 * Binds AlarmActivity's refresh layout and list fields by looking them up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. A missing view or one of another type makes the lookup throw. unbind nulls the target
 * first, so a second call throws IllegalStateException.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvAlarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lvAlarm'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvAlarm = null;
  }
}

/*
 * Binds PowerCutNoticeActivity's lv field to the ListView with id lv, searched from the decor view
 * by default, and clears the field again on unbind. Unbinding twice throws.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PowerCutNoticeActivity_ViewBinding implements Unbinder {
  private PowerCutNoticeActivity target;

  @UiThread
  public PowerCutNoticeActivity_ViewBinding(PowerCutNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerCutNoticeActivity_ViewBinding(PowerCutNoticeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerCutNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}

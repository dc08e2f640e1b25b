/*
 * Butter Knife binder for DevDialogFragment that finds its required list view and stores it in the
 * fragment's lv field. unbind clears that field and may run only once.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class DevDialogFragment_ViewBinding implements Unbinder {
  private DevDialogFragment target;

  @UiThread
  public DevDialogFragment_ViewBinding(DevDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevDialogFragment target = this.target;
    // The null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}

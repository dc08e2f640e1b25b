/*
 * Copies the list view and refresh layout from the inflated view into the fragment's fields, and
 * sets them back to null on unbind.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class ContactDialogFragment_ViewBinding implements Unbinder {
  private ContactDialogFragment target;

  @UiThread
  public ContactDialogFragment_ViewBinding(ContactDialogFragment target, View source) {
    this.target = target;

    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDialogFragment target = this.target;
    // A second unbind throws, so the fragment must call unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContact = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds ContactActivity2's four view fields to their layout ids, looking them up under the
 * window's decor view when no root is given, and clears them again on unbind.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.sort.SideBarView;

public class ContactActivity2_ViewBinding implements Unbinder {
    private ContactActivity2 target;
    @UiThread
    public ContactActivity2_ViewBinding(ContactActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity2_ViewBinding(ContactActivity2 target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.sidebarview = Utils.findRequiredViewAsType(source, R.id.sidebarview, "field 'sidebarview'", SideBarView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity2 target = this.target;
        // A second unbind call throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvContact = null;
        target.refreshLayout = null;
        target.sidebarview = null;
        target.tip = null;
    }
}

/*
 * ButterKnife binding for QSDoneFrgment. The constructor finds the list and the refresh layout by
 * id and assigns them to the fragment, and unbind sets both back to null.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class QSDoneFrgment_ViewBinding implements Unbinder {
    private QSDoneFrgment target;

    @UiThread
    public QSDoneFrgment_ViewBinding(QSDoneFrgment target, View source) {
        this.target = target;

        target.lvPatrolList = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lvPatrolList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QSDoneFrgment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPatrolList = null;
        target.refreshLayout = null;
    }
}

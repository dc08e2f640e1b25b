/*
 * ButterKnife binding for QSDealFrgment. The constructor looks up the list and the refresh layout
 * by id and stores them in the fragment's fields. unbind clears them again.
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

public class QSDealFrgment_ViewBinding implements Unbinder {
    private QSDealFrgment target;

    @UiThread
    public QSDealFrgment_ViewBinding(QSDealFrgment target, View source) {
        this.target = target;

        target.lvPatrolList = Utils.findRequiredViewAsType(source, R.id.lv_patrol_list, "field 'lvPatrolList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QSDealFrgment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPatrolList = null;
        target.refreshLayout = null;
    }
}

/*
 * Looks up NewsbanActivity's list and tab views in its window and stores them in its fields.
 * unbind nulls them again, and the target check makes a second unbind throw.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class NewsbanActivity_ViewBinding implements Unbinder {
    private NewsbanActivity target;

    @UiThread
    public NewsbanActivity_ViewBinding(NewsbanActivity target) {
        // The decor view is the root, so the ids are searched across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsbanActivity_ViewBinding(NewsbanActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsbanActivity target = this.target;
        // target is cleared before the fields, so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tabLayout = null;
    }
}

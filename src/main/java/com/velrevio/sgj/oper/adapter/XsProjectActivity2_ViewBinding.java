/*
 * Connects an XsProjectActivity2 to its layout. It assigns ten view fields by id and routes taps
 * on the commit, save and refresh views to the activity's onViewClicked. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set. unbind reverses this once: it nulls the fields, detaches the three click listeners, and
 * throws if called again.
 */
package com.velrevio.sgj.oper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XsProjectActivity2_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what makes a second unbind throw.
     */
    private XsProjectActivity2 target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View boundCommitView;
    private View boundNativeSaveView;
    private View boundRefreshItemView;

    @UiThread
    public XsProjectActivity2_ViewBinding(XsProjectActivity2 target) {
        // Searches the whole window, so the layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XsProjectActivity2_ViewBinding(final XsProjectActivity2 target, View source) {
        this.target = target;

        target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        View view;
        // The untyped lookup is used because this view also gets a listener. castView then checks
        // that it is a Button and throws, naming the field, if it is not.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        boundCommitView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped view, so the one shared handler can tell the three views apart
                // by id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_native_save, "field 'btnNativeSave' and method 'onViewClicked'");
        target.btnNativeSave = Utils.castView(view, R.id.btn_native_save, "field 'btnNativeSave'", Button.class);
        boundNativeSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rb1, rb2 and rg are bound as fields only. No listener is attached to them here.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh_item, "field 'tvRefreshItem' and method 'onViewClicked'");
        // The refresh control is a TextView, cast and type-checked the same way as the buttons.
        target.tvRefreshItem = Utils.castView(view, R.id.tv_refresh_item, "field 'tvRefreshItem'", TextView.class);
        boundRefreshItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XsProjectActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStationName = null;
        target.tvTime = null;
        target.tvPerson = null;
        target.lv = null;
        target.btnCommit = null;
        target.btnNativeSave = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rg = null;
        target.tvRefreshItem = null;

        // The anonymous listeners capture target, so detaching them drops the views' reference
        // back to the activity.
        boundCommitView.setOnClickListener(null);
        boundCommitView = null;
        boundNativeSaveView.setOnClickListener(null);
        boundNativeSaveView = null;
        boundRefreshItemView.setOnClickListener(null);
        boundRefreshItemView = null;
    }
}

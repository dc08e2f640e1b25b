/*
 * Binds the view fields of a MonitorSiteDetailActivity to views found by resource id, and sends
 * clicks on seven LinearLayout rows to the activity's single onViewClicked handler. The
 * constructor does every lookup and attaches every listener; unbind reverses both. Each binding
 * object is meant to be constructed once and unbound once, because a second unbind throws. The
 * clickable rows are also kept in this object's own fields, so unbind can still reach them after
 * it has nulled the activity's fields.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class MonitorSiteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings are cleared, and unbind
     * checks for that.
     */
    private MonitorSiteDetailActivity target;

    /**
     * These hold the same row views as target.llFuhe and the others, but they belong to this
     * object, so listener removal does not depend on the activity's fields.
     */
    private View viewLlFuhe;
    private View viewLlPowerFactory;
    private View viewLlDayDd;
    private View viewLlMonthDd;
    private View viewLlAV;
    private View viewLlAA;
    private View viewLlUab;

    @UiThread
    public MonitorSiteDetailActivity_ViewBinding(MonitorSiteDetailActivity target) {
        // Searches the whole window hierarchy from the decor view, so the lookups only succeed
        // once the layout holding these ids is attached to the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonitorSiteDetailActivity_ViewBinding(final MonitorSiteDetailActivity target, View source) {
        // Every lookup below is required. A missing id, or a view of the wrong type, throws at
        // once, with the quoted description in the message. So a layout change that drops one of
        // these ids fails here, not later in activity code.
        this.target = target;

        target.tvFuhe = Utils.findRequiredViewAsType(source, R.id.tv_fuhe, "field 'tvFuhe'", TextView.class);
        View view;
        // The row is fetched as a plain View and cast separately, because the uncast reference is
        // also needed for the listener and the field. The description names both the field and the
        // method, so a failure points at both uses.
        view = Utils.findRequiredView(source, R.id.ll_fuhe, "field 'llFuhe' and method 'onViewClicked'");
        target.llFuhe = Utils.castView(view, R.id.ll_fuhe, "field 'llFuhe'", LinearLayout.class);
        viewLlFuhe = view;
        // The listener ignores further clicks until a re-enable posted to the main thread has run.
        // A fast double tap on any of these rows therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven rows call the same handler with the clicked view, so the activity has
                // to tell them apart by v's id, for example R.id.ll_fuhe versus R.id.ll_uab.
                target.onViewClicked(v);
            }
        });
        target.tvPowerFactory = Utils.findRequiredViewAsType(source, R.id.tv_power_factory, "field 'tvPowerFactory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_power_factory, "field 'llPowerFactory' and method 'onViewClicked'");
        target.llPowerFactory = Utils.castView(view, R.id.ll_power_factory, "field 'llPowerFactory'", LinearLayout.class);
        viewLlPowerFactory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDayDd = Utils.findRequiredViewAsType(source, R.id.tv_day_dd, "field 'tvDayDd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_day_dd, "field 'llDayDd' and method 'onViewClicked'");
        target.llDayDd = Utils.castView(view, R.id.ll_day_dd, "field 'llDayDd'", LinearLayout.class);
        viewLlDayDd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMonthDd = Utils.findRequiredViewAsType(source, R.id.tv_month_dd, "field 'tvMonthDd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_month_dd, "field 'llMonthDd' and method 'onViewClicked'");
        target.llMonthDd = Utils.castView(view, R.id.ll_month_dd, "field 'llMonthDd'", LinearLayout.class);
        viewLlMonthDd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAV = Utils.findRequiredViewAsType(source, R.id.tv_a_v, "field 'tvAV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_a_v, "field 'llAV' and method 'onViewClicked'");
        target.llAV = Utils.castView(view, R.id.ll_a_v, "field 'llAV'", LinearLayout.class);
        viewLlAV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAA = Utils.findRequiredViewAsType(source, R.id.tv_a_a, "field 'tvAA'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_a_a, "field 'llAA' and method 'onViewClicked'");
        target.llAA = Utils.castView(view, R.id.ll_a_a, "field 'llAA'", LinearLayout.class);
        viewLlAA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUab = Utils.findRequiredViewAsType(source, R.id.tv_uab, "field 'tvUab'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_uab, "field 'llUab' and method 'onViewClicked'");
        target.llUab = Utils.castView(view, R.id.ll_uab, "field 'llUab'", LinearLayout.class);
        viewLlUab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the views are display-only: they are bound to fields but get no listener, so
        // unbind only nulls them.
        target.tvDescV = Utils.findRequiredViewAsType(source, R.id.tv_desc_v, "field 'tvDescV'", TextView.class);
        target.tvDescA = Utils.findRequiredViewAsType(source, R.id.tv_desc_a, "field 'tvDescA'", TextView.class);
        target.tvDescLine = Utils.findRequiredViewAsType(source, R.id.tv_desc_line, "field 'tvDescLine'", TextView.class);
        target.tvFuheUnit = Utils.findRequiredViewAsType(source, R.id.tv_fuhe_unit, "field 'tvFuheUnit'", TextView.class);
        target.tvDayDdUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_dd_unit, "field 'tvDayDdUnit'", TextView.class);
        target.tvMonthDdUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_dd_unit, "field 'tvMonthDdUnit'", TextView.class);
        // The pager is the one bound view that is not a TextView, LinearLayout or ImageView. A
        // different view type at vp_monitor_detail_info fails the required type check.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_monitor_detail_info, "field 'mViewPager'", ViewPager.class);
        target.tvPowerFactoryUnit = Utils.findRequiredViewAsType(source, R.id.tv_power_factory_unit, "field 'tvPowerFactoryUnit'", TextView.class);
        target.tvDayMaxFuhe = Utils.findRequiredViewAsType(source, R.id.tv_day_max_fuhe, "field 'tvDayMaxFuhe'", TextView.class);
        target.tvMonthMaxFuhe = Utils.findRequiredViewAsType(source, R.id.tv_month_max_fuhe, "field 'tvMonthMaxFuhe'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonitorSiteDetailActivity target = this.target;
        // A repeated unbind stops here with an exception. Because this.target is cleared before
        // any other step, a second call cannot reach the cleanup that follows.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so the hierarchy can be released. Any
        // activity code that reads these fields after unbind gets null.
        target.tvFuhe = null;
        target.llFuhe = null;
        target.tvPowerFactory = null;
        target.llPowerFactory = null;
        target.tvDayDd = null;
        target.llDayDd = null;
        target.tvMonthDd = null;
        target.llMonthDd = null;
        target.tvAV = null;
        target.llAV = null;
        target.tvAA = null;
        target.llAA = null;
        target.tvUab = null;
        target.llUab = null;
        target.tvDescV = null;
        target.tvDescA = null;
        target.tvDescLine = null;
        target.tvFuheUnit = null;
        target.tvDayDdUnit = null;
        target.tvMonthDdUnit = null;
        target.mViewPager = null;
        target.tvPowerFactoryUnit = null;
        target.tvDayMaxFuhe = null;
        target.tvMonthMaxFuhe = null;
        target.ivRefresh = null;

        // Each listener captures target, so it is removed to stop the views from keeping the
        // activity reachable. The stored viewLl fields are used because target.llFuhe and the
        // others were already nulled above.
        viewLlFuhe.setOnClickListener(null);
        viewLlFuhe = null;
        viewLlPowerFactory.setOnClickListener(null);
        viewLlPowerFactory = null;
        viewLlDayDd.setOnClickListener(null);
        viewLlDayDd = null;
        viewLlMonthDd.setOnClickListener(null);
        viewLlMonthDd = null;
        viewLlAV.setOnClickListener(null);
        viewLlAV = null;
        viewLlAA.setOnClickListener(null);
        viewLlAA = null;
        viewLlUab.setOnClickListener(null);
        viewLlUab = null;
    }
}

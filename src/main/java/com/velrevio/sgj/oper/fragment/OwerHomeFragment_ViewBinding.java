/*
 * Binds the fragment's layout views to fields on an OwerHomeFragment and wires the clickable ones
 * to its onViewClicked(View). The constructor looks up every view by resource id in the given
 * source view, casts it, and stores it on the target. Nine of the views also get a listener and
 * are kept in this object's own fields. unbind() reverses all of this once: it nulls every field
 * it set on the target and detaches the nine listeners, and after that the object cannot be used
 * again.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class OwerHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect that it
     * has already run.
     */
    private OwerHomeFragment target;

    /**
     * The nine view fields keep the raw clickable views so that unbind() can still reach them
     * after the matching target fields have been nulled.
     */
    private View viewLlDoing;
    private View viewLlFinished;
    private View viewLlDaiweixiu;
    private View viewLlDaijiedan;
    private View viewLlDone;
    private View viewIbSearch;
    private View viewIbPublish;
    private View viewIbNews;
    private View viewIbMenu;

    /**
     * Each lookup throws IllegalStateException if the id is missing from source or the view has
     * the wrong class, so the layout must contain all of these ids. The UiThread annotation marks
     * this as main-thread work, like the view changes it makes.
     */
    @UiThread
    public OwerHomeFragment_ViewBinding(final OwerHomeFragment target, View source) {
        this.target = target;

        View view;
        // Does the lookup and the cast in one step; the quoted description is used only in the
        // error message when the lookup fails.
        target.llContentDoing = Utils.findRequiredViewAsType(source, R.id.ll_content_doing, "field 'llContentDoing'", LinearLayout.class);
        // Clickable views take four steps: find, cast into the target field, keep the uncast view
        // here, then attach a listener. The description names both the field and the method, so a
        // failure message points at both.
        view = Utils.findRequiredView(source, R.id.ll_doing, "field 'llDoing' and method 'onViewClicked'");
        target.llDoing = Utils.castView(view, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
        viewLlDoing = view;
        // DebouncingOnClickListener drops extra clicks that come in quick succession, so a double
        // tap gives one doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views call this same method, so OwerHomeFragment must tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.llContentFinished = Utils.findRequiredViewAsType(source, R.id.ll_content_finished, "field 'llContentFinished'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_finished, "field 'llFinished' and method 'onViewClicked'");
        target.llFinished = Utils.castView(view, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
        viewLlFinished = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContentDaiweixiu = Utils.findRequiredViewAsType(source, R.id.ll_content_daiweixiu, "field 'llContentDaiweixiu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_daiweixiu, "field 'llDaiweixiu' and method 'onViewClicked'");
        target.llDaiweixiu = Utils.castView(view, R.id.ll_daiweixiu, "field 'llDaiweixiu'", LinearLayout.class);
        viewLlDaiweixiu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContentDaijiedan = Utils.findRequiredViewAsType(source, R.id.ll_content_daijiedan, "field 'llContentDaijiedan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_daijiedan, "field 'llDaijiedan' and method 'onViewClicked'");
        target.llDaijiedan = Utils.castView(view, R.id.ll_daijiedan, "field 'llDaijiedan'", LinearLayout.class);
        viewLlDaijiedan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContentDone = Utils.findRequiredViewAsType(source, R.id.ll_content_done, "field 'llContentDone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone' and method 'onViewClicked'");
        target.llDone = Utils.castView(view, R.id.ll_done, "field 'llDone'", LinearLayout.class);
        viewLlDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name, the counters, the description text views and the refresh layout are only
        // bound, with no listener, so the fragment fills and drives them itself.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvDoingDesc = Utils.findRequiredViewAsType(source, R.id.tv_doing_desc, "field 'tvDoingDesc'", TextView.class);
        target.tvEndDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_desc, "field 'tvEndDesc'", TextView.class);
        target.tvWaitRepairDesc = Utils.findRequiredViewAsType(source, R.id.tv_wait_repair_desc, "field 'tvWaitRepairDesc'", TextView.class);
        target.tvWaitGetDesc = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_desc, "field 'tvWaitGetDesc'", TextView.class);
        target.tvWaitComment = Utils.findRequiredViewAsType(source, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
        target.tvBillDealNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_deal_num, "field 'tvBillDealNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        viewIbSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ibPublish' and method 'onViewClicked'");
        target.ibPublish = Utils.castView(view, R.id.ib_publish, "field 'ibPublish'", ImageButton.class);
        viewIbPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_news, "field 'ibNews' and method 'onViewClicked'");
        target.ibNews = Utils.castView(view, R.id.ib_news, "field 'ibNews'", ImageButton.class);
        viewIbNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
        target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
        viewIbMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ibChange is bound without a listener, unlike the other four image buttons, so it has no
        // view field here and unbind() only nulls its target field.
        target.ibChange = Utils.findRequiredViewAsType(source, R.id.ib_change, "field 'ibChange'", ImageButton.class);
    }

    /**
     * Can only succeed once. A second call throws, and so does any call after the constructor has
     * failed.
     */
    @Override
    @CallSuper
    public void unbind() {
        OwerHomeFragment target = this.target;
        // The message names the likely cause of the error: unbind() running twice for one binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the remaining steps, so a later call fails at the guard
        // above even if this one does not finish.
        this.target = null;

        // Nulling the 24 target fields leaves the fragment with no references to views from a
        // layout that has been torn down.
        target.llContentDoing = null;
        target.llDoing = null;
        target.llContentFinished = null;
        target.llFinished = null;
        target.llContentDaiweixiu = null;
        target.llDaiweixiu = null;
        target.llContentDaijiedan = null;
        target.llDaijiedan = null;
        target.llContentDone = null;
        target.llDone = null;
        target.tvName = null;
        target.refreshLayout = null;
        target.tvTotalNum = null;
        target.tvDoingDesc = null;
        target.tvEndDesc = null;
        target.tvWaitRepairDesc = null;
        target.tvWaitGetDesc = null;
        target.tvWaitComment = null;
        target.tvBillDealNum = null;
        target.ibSearch = null;
        target.ibPublish = null;
        target.ibNews = null;
        target.ibMenu = null;
        target.ibChange = null;

        // Every anonymous listener holds the final target parameter, so a listener left on a view
        // would keep the fragment reachable through that view. Each listener is removed before its
        // field is nulled, because the field is the only way to reach the view.
        viewLlDoing.setOnClickListener(null);
        viewLlDoing = null;
        viewLlFinished.setOnClickListener(null);
        viewLlFinished = null;
        viewLlDaiweixiu.setOnClickListener(null);
        viewLlDaiweixiu = null;
        viewLlDaijiedan.setOnClickListener(null);
        viewLlDaijiedan = null;
        viewLlDone.setOnClickListener(null);
        viewLlDone = null;
        viewIbSearch.setOnClickListener(null);
        viewIbSearch = null;
        viewIbPublish.setOnClickListener(null);
        viewIbPublish = null;
        viewIbNews.setOnClickListener(null);
        viewIbNews = null;
        viewIbMenu.setOnClickListener(null);
        viewIbMenu = null;
    }
}

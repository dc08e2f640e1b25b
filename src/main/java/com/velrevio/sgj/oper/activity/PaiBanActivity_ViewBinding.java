/*
 * Finds PaiBanActivity's views by id and stores 23 of them in its fields. It attaches a debouncing
 * click listener to 12 views, and every one of them forwards to target.onViewClicked, which must
 * tell the views apart by the View it receives. The views that carry listeners are also kept in
 * this class's own fields, including six that have no field on the activity, so unbind can detach
 * every listener. unbind clears the activity fields, then removes the listeners, and throws if the
 * bindings were already cleared.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;

public class PaiBanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard against unbinding twice.
     */
    private PaiBanActivity target;

    /**
     * Kept only so unbind can call setOnClickListener(null). Views such as llKaoqin or btnShang
     * are reachable only through these references.
     */
    private View btnRightView;
    private View btnTimeView;
    private View llCBanciView;
    private View btnBanciView;
    private View llKaoqinView;
    private View btnRecordView;
    private View btnMineView;
    private View rl01View;
    private View rl02View;
    private View rl03View;
    private View btnShangView;
    private View btnXiaView;

    @UiThread
    public PaiBanActivity_ViewBinding(PaiBanActivity target) {
        // Uses the decor view as the root, so every id below is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiBanActivity_ViewBinding(final PaiBanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted description goes into that error message.
        target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
        target.tvKaoqinAddress = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_address, "field 'tvKaoqinAddress'", TextView.class);
        target.etPaibanName = Utils.findRequiredViewAsType(source, R.id.et_paiban_name, "field 'etPaibanName'", EditText.class);
        target.userRecycleView = Utils.findRequiredViewAsType(source, R.id.userRecycleView, "field 'userRecycleView'", RecyclerView.class);
        target.gvKey = Utils.findRequiredViewAsType(source, R.id.gv_key, "field 'gvKey'", GridViewForScrollView.class);
        // v01, v02 and v03 are stored as plain View with no cast.
        target.v01 = Utils.findRequiredView(source, R.id.v_01, "field 'v01'");
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.v02 = Utils.findRequiredView(source, R.id.v_02, "field 'v02'");
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.v03 = Utils.findRequiredView(source, R.id.v_03, "field 'v03'");
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
        // For views that both fill a field and take a click, the raw view is found once and kept
        // for the listener, and castView then checks its type before storing it in the field.
        btnRightView = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(btnRightView, R.id.btnRight, "field 'btnRight'", Button.class);
        ((View) btnRightView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
        btnTimeView = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
        target.btnTime = Utils.castView(btnTimeView, R.id.btn_time, "field 'btnTime'", Button.class);
        ((View) btnTimeView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
        target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.tvCBanci = Utils.findRequiredViewAsType(source, R.id.tv_c_banci, "field 'tvCBanci'", TextView.class);
        // llCBanci is bound to a field and a listener, while the nearby tvCBanci is display only.
        llCBanciView = Utils.findRequiredView(source, R.id.ll_c_banci, "field 'llCBanci' and method 'onViewClicked'");
        target.llCBanci = Utils.castView(llCBanciView, R.id.ll_c_banci, "field 'llCBanci'", LinearLayout.class);
        ((View) llCBanciView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
        btnBanciView = Utils.findRequiredView(source, R.id.btn_banci, "field 'btnBanci' and method 'onViewClicked'");
        target.btnBanci = Utils.castView(btnBanciView, R.id.btn_banci, "field 'btnBanci'", Button.class);
        ((View) btnBanciView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views get a listener but no activity field; the description names only
        // the method.
        llKaoqinView = Utils.findRequiredView(source, R.id.ll_kaoqin, "method 'onViewClicked'");
        ((View) llKaoqinView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnRecordView = Utils.findRequiredView(source, R.id.btn_record, "method 'onViewClicked'");
        ((View) btnRecordView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnMineView = Utils.findRequiredView(source, R.id.btn_mine, "method 'onViewClicked'");
        ((View) btnMineView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rl01View = Utils.findRequiredView(source, R.id.rl_01, "method 'onViewClicked'");
        ((View) rl01View).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rl02View = Utils.findRequiredView(source, R.id.rl_02, "method 'onViewClicked'");
        ((View) rl02View).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rl03View = Utils.findRequiredView(source, R.id.rl_03, "method 'onViewClicked'");
        ((View) rl03View).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnShangView = Utils.findRequiredView(source, R.id.btn_shang, "method 'onViewClicked'");
        ((View) btnShangView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnXiaView = Utils.findRequiredView(source, R.id.btn_xia, "method 'onViewClicked'");
        ((View) btnXiaView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field is nulled first, so a repeated unbind fails
        // the check instead of touching the activity again.
        PaiBanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the views after unbinding; the
        // views themselves are not changed.
        target.scrollablePanel = null;
        target.tvKaoqinAddress = null;
        target.etPaibanName = null;
        target.userRecycleView = null;
        target.gvKey = null;
        target.v01 = null;
        target.tv01 = null;
        target.v02 = null;
        target.tv02 = null;
        target.v03 = null;
        target.tv03 = null;
        target.btnRight = null;
        target.ll01 = null;
        target.ll02 = null;
        target.btnTime = null;
        target.llMonth = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rg = null;
        target.tvCBanci = null;
        target.llCBanci = null;
        target.rg2 = null;
        target.btnBanci = null;

        // Each listener captures target, so detaching it stops clicks on these views from reaching
        // onViewClicked after unbind.
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        btnTimeView.setOnClickListener(null);
        btnTimeView = null;
        llCBanciView.setOnClickListener(null);
        llCBanciView = null;
        btnBanciView.setOnClickListener(null);
        btnBanciView = null;
        llKaoqinView.setOnClickListener(null);
        llKaoqinView = null;
        btnRecordView.setOnClickListener(null);
        btnRecordView = null;
        btnMineView.setOnClickListener(null);
        btnMineView = null;
        rl01View.setOnClickListener(null);
        rl01View = null;
        rl02View.setOnClickListener(null);
        rl02View = null;
        rl03View.setOnClickListener(null);
        rl03View = null;
        btnShangView.setOnClickListener(null);
        btnShangView = null;
        btnXiaView.setOnClickListener(null);
        // btnXiaView is the last of the 12 listener views released; every view that got a listener
        // in the constructor is detached above.
        btnXiaView = null;
    }
}

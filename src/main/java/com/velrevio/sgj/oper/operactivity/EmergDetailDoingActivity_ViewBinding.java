/*
 * Binds the views of the layout shown by EmergDetailDoingActivity into that activity's fields and
 * routes taps on thirteen views to its onViewClicked method, with unbind reversing both. Lookups
 * start from a root view and cast each match to its declared widget type before writing it into
 * the target, so the activity reads its widgets from those fields once construction returns. Six
 * of the clickable views, the four clear images plus the go and group rows, get a listener but no
 * field on the target, and the local ...ClickView fields are this class's only references to them.
 * Construction must precede unbind, and unbind may run only once.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

public class EmergDetailDoingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null between construction and unbind; unbind treats null as already
     * cleared.
     */
    private EmergDetailDoingActivity target;

    /**
     * Each ...ClickView field keeps a view that received a listener, so unbind can detach it; for
     * the clear, go and group views, these fields are the only references held.
     */
    private View ivPic01ClickView;
    private View ivPic02ClickView;
    private View ivPic03ClickView;
    private View ivPic04ClickView;
    private View btnCommitClickView;
    private View btnStartTimeClickView;
    private View btnEndTimeClickView;
    private View ivClear1ClickView;
    private View ivClear2ClickView;
    private View ivClear3ClickView;
    private View ivClear4ClickView;
    private View llGoClickView;
    private View llGroupClickView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run, or
     * the first required lookup throws.
     */
    @UiThread
    public EmergDetailDoingActivity_ViewBinding(EmergDetailDoingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source or the view has a different
     * type, and the quoted text names the field or method in the message. A layout without
     * ll_group, for example, fails only at the last lookup, after all fields and the other twelve
     * listeners are set.
     */
    @UiThread
    public EmergDetailDoingActivity_ViewBinding(final EmergDetailDoingActivity target, View source) {
        this.target = target;

        target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
        target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
        target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
        target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
        target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
        target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
        target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
        // Shared by every clickable binding: the view is fetched untyped, cast where the target
        // has a field, and then given a listener and stored locally.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
        target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
        ivPic01ClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before it has re-armed on the
        // main thread, so a rapid double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All thirteen listeners forward the tapped view to this single method, which must
                // distinguish them by that argument.
                target.onViewClicked(clickedView);
            }
        });
        // Each add image is a plain field without a listener.
        target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
        target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
        ivPic02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
        target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
        ivPic03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
        target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
        ivPic04ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'ivAdd4'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // Only the radio group is bound here, not its buttons, and no listener is attached to it.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);

        // The view under this id must be an instance of MyListView, or the lookup throws.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);

        // The start and end time buttons get both a target field and a listener, like the picture
        // and commit views.
        view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onViewClicked'");
        target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", Button.class);
        btnStartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
        target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", Button.class);
        btnEndTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two content containers and the text view are plain fields with no listener.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llDoingContent = Utils.findRequiredViewAsType(source, R.id.ll_doing_content, "field 'llDoingContent'", LinearLayout.class);
        target.tvJiedanPerson = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_person, "field 'tvJiedanPerson'", TextView.class);

        // The description names only the method because no field receives this view; after
        // construction, it is reachable from here only through ivClear1ClickView.
        view = Utils.findRequiredView(source, R.id.iv_clear_1, "method 'onViewClicked'");
        ivClear1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_2, "method 'onViewClicked'");
        ivClear2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_3, "method 'onViewClicked'");
        ivClear3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_4, "method 'onViewClicked'");
        ivClear4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The go and group rows are also bound for clicks only, with no typed field on the target.
        view = Utils.findRequiredView(source, R.id.ll_go, "method 'onViewClicked'");
        llGoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
        llGroupClickView = view;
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
        EmergDetailDoingActivity target = this.target;
        // A repeated call finds target null and throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every target field the constructor assigned, including the three set near the end
        // of construction, so the activity holds no views after unbind.
        target.tvTaskNumber = null;
        target.tvFaxianPerson = null;
        target.tvFaultLocation = null;
        target.tvFashengTime = null;
        target.tvFaultLevel = null;
        target.tvDefectContent = null;
        target.etFaultReason = null;
        target.ivPic01 = null;
        target.ivAdd1 = null;
        target.ivPic02 = null;
        target.ivAdd2 = null;
        target.ivPic03 = null;
        target.ivAdd3 = null;
        target.ivPic04 = null;
        target.ivAdd4 = null;
        target.btnCommit = null;
        target.tvFaultDev = null;
        target.tvPerson = null;
        target.tvCreateTime = null;
        target.rg = null;
        target.lv = null;
        target.tvDesc = null;
        target.tvGroup = null;
        target.btnStartTime = null;
        target.btnEndTime = null;

        target.llContent = null;
        target.llDoingContent = null;
        target.tvJiedanPerson = null;

        // Detaching each listener drops its hold on the activity through the captured target; the
        // six views without target fields can be reached only through these local fields.
        ivPic01ClickView.setOnClickListener(null);
        ivPic01ClickView = null;
        ivPic02ClickView.setOnClickListener(null);
        ivPic02ClickView = null;
        ivPic03ClickView.setOnClickListener(null);
        ivPic03ClickView = null;
        ivPic04ClickView.setOnClickListener(null);
        ivPic04ClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;
        btnStartTimeClickView.setOnClickListener(null);
        btnStartTimeClickView = null;
        btnEndTimeClickView.setOnClickListener(null);
        btnEndTimeClickView = null;
        ivClear1ClickView.setOnClickListener(null);
        ivClear1ClickView = null;
        ivClear2ClickView.setOnClickListener(null);
        ivClear2ClickView = null;
        ivClear3ClickView.setOnClickListener(null);
        ivClear3ClickView = null;
        ivClear4ClickView.setOnClickListener(null);
        ivClear4ClickView = null;
        llGoClickView.setOnClickListener(null);
        llGoClickView = null;
        llGroupClickView.setOnClickListener(null);
        llGroupClickView = null;
    }
}

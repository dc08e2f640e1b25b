/*
 * Binds the views of the layout shown by EmergDetailDoAndConfirmActivity into that activity's
 * fields, wires thirteen clickable views to its onViewClicked method, and undoes both in unbind.
 * The constructor looks up each view by resource id under a root view, casts it to the declared
 * widget type and writes it straight into the target's fields, so the activity can read its
 * widgets once construction returns. Each clickable view is also kept in a field of this object,
 * and unbind uses those fields to detach the listeners after it has nulled the target's fields. An
 * instance binds once in its constructor and can be unbound once.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.dnx.module_operation.util.MyListView;

public class EmergDetailDoAndConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind; its null value also serves as
     * the already-unbound flag.
     */
    private EmergDetailDoAndConfirmActivity target;

    /**
     * Each ...ClickView field holds the same View object that received a listener, so unbind can
     * remove the listener without reading the target's fields, which it has already nulled by
     * then.
     */
    private View ivPic01ClickView;
    private View ivPic02ClickView;
    private View ivPic03ClickView;
    private View ivPic04ClickView;
    private View btnCommitClickView;
    private View llGoClickView;
    private View ivClear1ClickView;
    private View ivClear2ClickView;
    private View ivClear3ClickView;
    private View ivClear4ClickView;
    private View llGroupClickView;
    private View btnStartTimeClickView;
    private View btnEndTimeClickView;

    /**
     * Searches the whole window from its decor view, so the activity's content view must already
     * be set; otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public EmergDetailDoAndConfirmActivity_ViewBinding(EmergDetailDoAndConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is absent under source, or the view is not of the
     * requested type, the call throws and the quoted description names the field or method in the
     * message. Construction stops there, leaving later fields unset and later listeners
     * unattached; for example, a layout lacking btn_commit still leaves the four picture fields
     * and listeners in place.
     */
    @UiThread
    public EmergDetailDoAndConfirmActivity_ViewBinding(final EmergDetailDoAndConfirmActivity target, View source) {
        this.target = target;

        target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
        target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
        target.tvFaultLocation = Utils.findRequiredViewAsType(source, R.id.tv_fault_location, "field 'tvFaultLocation'", TextView.class);
        target.tvFashengTime = Utils.findRequiredViewAsType(source, R.id.tv_fasheng_time, "field 'tvFashengTime'", TextView.class);
        target.tvFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_fault_level, "field 'tvFaultLevel'", TextView.class);
        target.tvDefectContent = Utils.findRequiredViewAsType(source, R.id.tv_defect_content, "field 'tvDefectContent'", TextView.class);
        target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
        // Reused for each clickable view: the view is fetched untyped, cast for the target's
        // field, and the same uncast object then gets the listener and is stored in its
        // ...ClickView field.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
        target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
        ivPic01ClickView = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-armed on the main
        // thread after the previous one, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All thirteen listeners call this one method with the tapped view, so
                // onViewClicked must tell the sources apart from that argument.
                target.onViewClicked(clickedView);
            }
        });
        // The matching add image is bound only as a field, and no listener is attached to it here.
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

        // The commit button's field and its listener both refer to the same view object.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The go row is bound as a LinearLayout and is clickable as a whole; any child view taps
        // that it does not intercept are not covered by this listener.
        view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
        target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
        llGoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvFaultDev = Utils.findRequiredViewAsType(source, R.id.tv_fault_dev, "field 'tvFaultDev'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // Both radio buttons and their group are bound as plain fields, and no checked-change
        // listener is attached here.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);

        // The four clear images follow the picture pattern: a typed field on the target plus a
        // listener whose view is also kept in a ...ClickView field.
        view = Utils.findRequiredView(source, R.id.iv_clear_1, "field 'ivClear1' and method 'onViewClicked'");
        target.ivClear1 = Utils.castView(view, R.id.iv_clear_1, "field 'ivClear1'", ImageView.class);
        ivClear1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_2, "field 'ivClear2' and method 'onViewClicked'");
        target.ivClear2 = Utils.castView(view, R.id.iv_clear_2, "field 'ivClear2'", ImageView.class);
        ivClear2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_3, "field 'ivClear3' and method 'onViewClicked'");
        target.ivClear3 = Utils.castView(view, R.id.iv_clear_3, "field 'ivClear3'", ImageView.class);
        ivClear3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_4, "field 'ivClear4' and method 'onViewClicked'");
        target.ivClear4 = Utils.castView(view, R.id.iv_clear_4, "field 'ivClear4'", ImageView.class);
        ivClear4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The view under this id must be an instance of MyListView, or the lookup throws.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
        target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        llGroupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The start and end time buttons are wired last, so if either id is missing, every earlier
        // field and listener is already set when the exception leaves the constructor.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergDetailDoAndConfirmActivity target = this.target;
        // A second call finds target null and throws rather than releasing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the release steps, so the object counts as unbound even if a later step
        // throws.
        this.target = null;

        // Nulls every field that the constructor set on the activity, so code running after unbind
        // sees null instead of views from a layout that is being torn down.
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
        target.llGo = null;
        target.tvFaultDev = null;
        target.tvPerson = null;
        target.tvCreateTime = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rg = null;
        target.ivClear1 = null;
        target.ivClear2 = null;
        target.ivClear3 = null;
        target.ivClear4 = null;
        target.lv = null;
        target.llContent = null;
        target.tvDesc = null;
        target.tvGroup = null;
        target.llGroup = null;
        target.btnStartTime = null;
        target.btnEndTime = null;

        // Removing each listener drops the anonymous listener object, which holds the activity
        // through the captured target, from the view; the local reference is then nulled as well.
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
        llGoClickView.setOnClickListener(null);
        llGoClickView = null;
        ivClear1ClickView.setOnClickListener(null);
        ivClear1ClickView = null;
        ivClear2ClickView.setOnClickListener(null);
        ivClear2ClickView = null;
        ivClear3ClickView.setOnClickListener(null);
        ivClear3ClickView = null;
        ivClear4ClickView.setOnClickListener(null);
        ivClear4ClickView = null;
        llGroupClickView.setOnClickListener(null);
        llGroupClickView = null;
        btnStartTimeClickView.setOnClickListener(null);
        btnStartTimeClickView = null;
        btnEndTimeClickView.setOnClickListener(null);
        btnEndTimeClickView = null;
    }
}

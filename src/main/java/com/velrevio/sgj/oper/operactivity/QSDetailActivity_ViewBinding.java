/*
 * Connects the activity's annotated fields and click handler to its layout, in ButterKnife style.
 * The constructor finds each view by id, checks its type, assigns it to the matching activity
 * field and, for clickable views, attaches a debouncing listener that forwards to onViewClicked.
 * unbind reverses this: it nulls the fields and detaches the listeners so the views no longer
 * reference the activity.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

/**
 * Holds the target and every click-bound view from the constructor until unbind.
 */
public class QSDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QSDetailActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can remove that listener later.
   */
  private View ivPic01View;

  private View ivPic02View;

  private View ivPic03View;

  private View ivPic04View;

  private View btnCommitView;

  private View ivClear1View;

  private View ivClear2View;

  private View ivClear3View;

  private View ivClear4View;

  private View llGoView;

  @UiThread
  public QSDetailActivity_ViewBinding(QSDetailActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QSDetailActivity_ViewBinding(final QSDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type; the quoted
    // text names the field in that error.
    target.etFaultReason = Utils.findRequiredViewAsType(source, R.id.et_fault_reason, "field 'etFaultReason'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    ivPic01View = view;
    // A second tap that comes before the main thread re-enables the shared debounce flag is
    // ignored, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    ivPic02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    ivPic03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    ivPic04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'ivAdd4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The clear and navigation views have no activity fields, so only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "method 'onViewClicked'");
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "method 'onViewClicked'");
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "method 'onViewClicked'");
    ivClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "method 'onViewClicked'");
    ivClear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go, "method 'onViewClicked'");
    llGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QSDetailActivity target = this.target;
    // Calling unbind a second time throws, instead of failing on the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity is still referenced.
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
    target.tvPerson = null;
    target.tvCreateTime = null;
    target.tvCreatePerson = null;
    target.tvAddress = null;

    // The anonymous listeners hold the activity, so removing them breaks the reference from each
    // view back to the activity.
    ivPic01View.setOnClickListener(null);
    ivPic01View = null;
    ivPic02View.setOnClickListener(null);
    ivPic02View = null;
    ivPic03View.setOnClickListener(null);
    ivPic03View = null;
    ivPic04View.setOnClickListener(null);
    ivPic04View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClear3View.setOnClickListener(null);
    ivClear3View = null;
    ivClear4View.setOnClickListener(null);
    ivClear4View = null;
    llGoView.setOnClickListener(null);
    llGoView = null;
  }
}

/*
 * Wires QiangxiuDetailActivity's layout to its fields and click handling. The constructor looks up
 * each view under a root view and stores it in the matching activity field. For ten clickable
 * views it also attaches a debouncing listener that forwards to the activity's single
 * onViewClicked, and it keeps references to those views here so that unbind can later detach their
 * listeners. unbind may run only once, after construction; it clears the activity's view fields
 * and these listeners so the views are no longer reachable through them.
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

public class QiangxiuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private QiangxiuDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View viewIvPic01;

  private View viewIvPic02;

  private View viewIvPic03;

  private View viewIvPic04;

  private View viewBtnCommit;

  private View viewIvClear1;

  private View viewIvClear2;

  private View viewIvClear3;

  private View viewIvClear4;

  private View viewLlGo;

  /**
   * Uses the window's decor view as the search root, so every id below must be inside the
   * activity's content hierarchy; construct only after setContentView has run.
   */
  @UiThread
  public QiangxiuDetailActivity_ViewBinding(QiangxiuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiangxiuDetailActivity_ViewBinding(final QiangxiuDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and the attaching of its listener.
    View view;
    target.tvFaxianPerson = Utils.findRequiredViewAsType(source, R.id.tv_faxian_person, "field 'tvFaxianPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // findRequiredView throws when the id is absent, naming the field and method in its message,
    // so a layout lacking any of these views fails here and not later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch, so changing the
    // widget type in the layout means changing the field type as well.
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    viewIvPic01 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // the post that re-enables them, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so onViewClicked has to tell the sources apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    // The ivAdd views receive fields only; no listener is attached to them.
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    viewIvPic02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    viewIvPic03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    viewIvPic04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdd4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'ivAdd4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear_1, "field 'ivClear1'", ImageView.class);
    viewIvClear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear_2, "field 'ivClear2'", ImageView.class);
    viewIvClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear_3, "field 'ivClear3'", ImageView.class);
    viewIvClear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_4, "field 'ivClear4' and method 'onViewClicked'");
    target.ivClear4 = Utils.castView(view, R.id.iv_clear_4, "field 'ivClear4'", ImageView.class);
    viewIvClear4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three EditText fields are bound without listeners, so reading their text is left to the
    // activity.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etJingguo = Utils.findRequiredViewAsType(source, R.id.et_jingguo, "field 'etJingguo'", EditText.class);
    target.etCuoshi = Utils.findRequiredViewAsType(source, R.id.et_cuoshi, "field 'etCuoshi'", EditText.class);
    // ll_go is bound only for its click: no activity field receives it, so viewLlGo is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_go, "method 'onViewClicked'");
    viewLlGo = view;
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
    QiangxiuDetailActivity target = this.target;
    // A second unbind, or any unbind after clearing, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the nulling below leaves the binding marked as cleared even if a
    // later step throws.
    this.target = null;

    // After these assignments, any activity code that still reads these fields gets null, so view
    // access must stop once unbind has run.
    target.tvFaxianPerson = null;
    target.tvAddress = null;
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
    target.ivClear1 = null;
    target.ivClear2 = null;
    target.ivClear3 = null;
    target.ivClear4 = null;
    target.etReason = null;
    target.etJingguo = null;
    target.etCuoshi = null;

    // Removing each listener drops that view's path to the activity through the anonymous listener
    // class.
    viewIvPic01.setOnClickListener(null);
    viewIvPic01 = null;
    viewIvPic02.setOnClickListener(null);
    viewIvPic02 = null;
    viewIvPic03.setOnClickListener(null);
    viewIvPic03 = null;
    viewIvPic04.setOnClickListener(null);
    viewIvPic04 = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvClear1.setOnClickListener(null);
    viewIvClear1 = null;
    viewIvClear2.setOnClickListener(null);
    viewIvClear2 = null;
    viewIvClear3.setOnClickListener(null);
    viewIvClear3 = null;
    viewIvClear4.setOnClickListener(null);
    viewIvClear4 = null;
    viewLlGo.setOnClickListener(null);
    viewLlGo = null;
  }
}

/*
 * Wires an already-inflated detail layout to QsDetailDoneNewActivity. It looks up four image views
 * and six text views by id, stores them in the activity's fields, and routes clicks on the four
 * images to the activity's onViewClicked(View). The constructor must run on the UI thread after
 * the layout is set, and unbind must be called once to drop every reference and listener it
 * created.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class QsDetailDoneNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private QsDetailDoneNewActivity target;

  /**
   * The clickable image views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View viewIvPic01;

  private View viewIvPic02;

  private View viewIvPic03;

  private View viewIvPic04;

  @UiThread
  public QsDetailDoneNewActivity_ViewBinding(QsDetailDoneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QsDetailDoneNewActivity_ViewBinding(final QsDetailDoneNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is absent, so a layout change fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    viewIvPic01 = view;
    // The debouncing listener drops a click that arrives before the previous click has finished
    // dispatching, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four images share one handler and pass the clicked view, so the activity has to tell
        // them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    viewIvPic02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    viewIvPic03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    viewIvPic04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text views get no listener, so no extra reference is kept for them.
    target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQxPerson = Utils.findRequiredViewAsType(source, R.id.tv_qx_person, "field 'tvQxPerson'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QsDetailDoneNewActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic01 = null;
    target.ivPic02 = null;
    target.ivPic03 = null;
    target.ivPic04 = null;
    target.tvJieshuTime = null;
    target.tvCreateTime = null;
    target.tvCreatePerson = null;
    target.tvAddress = null;
    target.tvQxPerson = null;
    target.tvDesc = null;

    // Listeners are cleared so the views stop holding the anonymous listeners that capture the
    // activity.
    viewIvPic01.setOnClickListener(null);
    viewIvPic01 = null;
    viewIvPic02.setOnClickListener(null);
    viewIvPic02 = null;
    viewIvPic03.setOnClickListener(null);
    viewIvPic03 = null;
    viewIvPic04.setOnClickListener(null);
    viewIvPic04 = null;
  }
}

/*
 * Attaches the detail screen's four photo views and seven text views to the activity's fields and
 * routes taps on each photo to its onViewClicked method. The constructor performs all lookups from
 * a root view and keeps its own reference to each photo view. unbind clears the activity's fields
 * and those listeners, and may run only once.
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

public class QiangxiuDetailDoneNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws instead of touching released
   * views.
   */
  private QiangxiuDetailDoneNewActivity target;

  private View ivPic01View;

  private View ivPic02View;

  private View ivPic03View;

  private View ivPic04View;

  @UiThread
  public QiangxiuDetailDoneNewActivity_ViewBinding(QiangxiuDetailDoneNewActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiangxiuDetailDoneNewActivity_ViewBinding(final QiangxiuDetailDoneNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each photo is looked up once, then cast to ImageView, which fails if the id belongs to
    // another view type. The same view gets a debounced listener that forwards to onViewClicked,
    // where the view id selects the slot.
    view = Utils.findRequiredView(source, R.id.iv_pic_01, "field 'ivPic01' and method 'onViewClicked'");
    target.ivPic01 = Utils.castView(view, R.id.iv_pic_01, "field 'ivPic01'", ImageView.class);
    // Kept here, not only in the activity, because unbind nulls the activity field before removing
    // this listener.
    ivPic01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_02, "field 'ivPic02' and method 'onViewClicked'");
    target.ivPic02 = Utils.castView(view, R.id.iv_pic_02, "field 'ivPic02'", ImageView.class);
    ivPic02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_03, "field 'ivPic03' and method 'onViewClicked'");
    target.ivPic03 = Utils.castView(view, R.id.iv_pic_03, "field 'ivPic03'", ImageView.class);
    ivPic03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_04, "field 'ivPic04' and method 'onViewClicked'");
    target.ivPic04 = Utils.castView(view, R.id.iv_pic_04, "field 'ivPic04'", ImageView.class);
    ivPic04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views need no listener, so each is looked up and cast in one call. A missing id fails
    // with an error naming the field.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQxPerson = Utils.findRequiredViewAsType(source, R.id.tv_qx_person, "field 'tvQxPerson'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvJingguo = Utils.findRequiredViewAsType(source, R.id.tv_jingguo, "field 'tvJingguo'", TextView.class);
    target.tvCuoshi = Utils.findRequiredViewAsType(source, R.id.tv_cuoshi, "field 'tvCuoshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiangxiuDetailDoneNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic01 = null;
    target.ivPic02 = null;
    target.ivPic03 = null;
    target.ivPic04 = null;
    target.tvCreateTime = null;
    target.tvCreatePerson = null;
    target.tvAddress = null;
    target.tvQxPerson = null;
    target.tvReason = null;
    target.tvJingguo = null;
    target.tvCuoshi = null;

    // Removing the listeners releases the anonymous handlers, each of which holds the activity.
    ivPic01View.setOnClickListener(null);
    ivPic01View = null;
    ivPic02View.setOnClickListener(null);
    ivPic02View = null;
    ivPic03View.setOnClickListener(null);
    ivPic03View = null;
    ivPic04View.setOnClickListener(null);
    ivPic04View = null;
  }
}

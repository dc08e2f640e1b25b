/*
 * Links PatrolActivity2's annotated fields to views in its layout and sends clicks on five of them
 * to its onViewClicked. The constructor looks up each id under the source view. It fails with an
 * exception if a required view is missing or of the wrong class, and it keeps the clickable views
 * so unbind can detach their listeners. unbind works once: it drops the target, nulls every bound
 * field and removes the listeners; a second call throws.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class PatrolActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks this binding as used up.
   */
  private PatrolActivity2 target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs the views to remove their listeners.
   */
  private View viewBtnRight;

  private View viewLlNormal;

  private View viewLlSpecial;

  private View viewBtnYouren;

  private View viewBtnWuren;

  @UiThread
  public PatrolActivity2_ViewBinding(PatrolActivity2 target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolActivity2_ViewBinding(final PatrolActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    // DebouncingOnClickListener forwards a click to doClick unless it is blocked as a rapid
    // repeat. All five clickable views share onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 and tv_2 get no listener; only the ids listed in onViewClicked's OnClick annotation do.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onViewClicked'");
    target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    viewLlNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    viewLlSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youren, "field 'btnYouren' and method 'onViewClicked'");
    target.btnYouren = Utils.castView(view, R.id.btn_youren, "field 'btnYouren'", Button.class);
    viewBtnYouren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wuren, "field 'btnWuren' and method 'onViewClicked'");
    target.btnWuren = Utils.castView(view, R.id.btn_wuren, "field 'btnWuren'", Button.class);
    viewBtnWuren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolActivity2 target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.tv1 = null;
    target.tv2 = null;
    target.llNormal = null;
    target.llSpecial = null;
    target.btnYouren = null;
    target.btnWuren = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.spinner1 = null;
    target.spinner2 = null;

    // Without this, each view would keep calling onViewClicked on the released activity.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewLlNormal.setOnClickListener(null);
    viewLlNormal = null;
    viewLlSpecial.setOnClickListener(null);
    viewLlSpecial = null;
    viewBtnYouren.setOnClickListener(null);
    viewBtnYouren = null;
    viewBtnWuren.setOnClickListener(null);
    viewBtnWuren = null;
  }
}

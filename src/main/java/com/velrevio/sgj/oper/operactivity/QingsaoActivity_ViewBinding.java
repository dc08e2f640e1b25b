/*
 * Binds QingsaoActivity's three buttons to its fields and routes their debounced clicks to
 * onViewClicked. It keeps each button so that unbind can detach its listener. The single-argument
 * constructor searches the activity's decor view, so the content view must already be set; unbind
 * may run only once.
 */
package com.velrevio.sgj.oper.operactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class QingsaoActivity_ViewBinding implements Unbinder {
  private QingsaoActivity target;

  /**
   * Kept apart from the activity fields so unbind can clear the listeners after nulling those
   * fields.
   */
  private View viewBtnRight;

  private View viewBtnYouren;

  private View viewBtnWuren;

  @UiThread
  public QingsaoActivity_ViewBinding(QingsaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingsaoActivity_ViewBinding(final QingsaoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which switches on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youren, "field 'btnYouren' and method 'onViewClicked'");
    target.btnYouren = Utils.castView(view, R.id.btn_youren, "field 'btnYouren'", Button.class);
    viewBtnYouren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wuren, "field 'btnWuren' and method 'onViewClicked'");
    target.btnWuren = Utils.castView(view, R.id.btn_wuren, "field 'btnWuren'", Button.class);
    viewBtnWuren = view;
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
    QingsaoActivity target = this.target;
    // A repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.btnYouren = null;
    target.btnWuren = null;

    // Detaching the listeners removes each view's reference to the activity held through its
    // anonymous listener.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnYouren.setOnClickListener(null);
    viewBtnYouren = null;
    viewBtnWuren.setOnClickListener(null);
    viewBtnWuren = null;
  }
}

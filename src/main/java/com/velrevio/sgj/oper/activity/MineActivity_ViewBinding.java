/*
 * Binds MineActivity's views for ButterKnife. The constructor looks up each view by id in the
 * given root and casts it into the activity's fields. ll_1, ll_2 and img_btn also get debounced
 * click listeners that call onViewClicked, and unbind reverses all of this. A view missing from
 * the layout, or of the wrong type, makes the lookup throw with the field and method names in the
 * message.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MineActivity target;

  /**
   * These three are kept only so unbind can detach their click listeners.
   */
  private View ll1View;
  private View ll2View;
  private View imgBtnView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onViewClicked'");
    target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageButton.class);
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.rbSg = Utils.findRequiredViewAsType(source, R.id.rb_sg, "field 'rbSg'", RadioButton.class);
    target.rbYw = Utils.findRequiredViewAsType(source, R.id.rb_yw, "field 'rbYw'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.tvName = null;
    target.imgBtn = null;
    target.tvSign = null;
    target.tvSignState = null;
    target.rbSg = null;
    target.rbYw = null;
    target.rg = null;
    target.llHao = null;

    // Detaching the listeners drops their references to the activity along with the fields above.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
  }
}

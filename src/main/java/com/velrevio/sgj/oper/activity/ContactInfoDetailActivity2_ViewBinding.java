/*
 * Looks up ContactInfoDetailActivity2's views by id, stores them in its fields, and routes clicks
 * on the call icon to its onViewClicked; unbind undoes both. The clickable view is kept in its own
 * field so that unbind can remove its listener after the activity's fields are cleared.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class ContactInfoDetailActivity2_ViewBinding implements Unbinder {
  private ContactInfoDetailActivity2 target;

  private View ivCallView;

  @UiThread
  public ContactInfoDetailActivity2_ViewBinding(ContactInfoDetailActivity2 target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoDetailActivity2_ViewBinding(final ContactInfoDetailActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvZhan = Utils.findRequiredViewAsType(source, R.id.tv_zhan, "field 'tvZhan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // With the debounced listener, a rapid second tap is dropped, so one tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoDetailActivity2 target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvZhan = null;
    target.ivCall = null;
    target.collapsingToolbar = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}

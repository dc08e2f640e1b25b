/*
 * Connects a BukaActivity to the views in its layout. The constructor finds six text and edit
 * views by id and stores them on the activity's fields. It then gives seven other views debounced
 * click listeners, and each of those listeners calls target.onViewClicked, which tells the views
 * apart by the view passed in. The seven clicked views are kept in this class only so that unbind
 * can remove their listeners. unbind clears both the activity's fields and these references, and
 * it may run once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class BukaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private BukaActivity target;

  /**
   * These clicked views get no field on the activity; they are held here only so unbind can detach
   * their listeners.
   */
  private View btnRightView;
  private View llTimeView;
  private View llTypeView;
  private View llStationView;
  private View btnCommitView;
  private View llShenpiView;
  private View llChaosongView;

  @UiThread
  public BukaActivity_ViewBinding(BukaActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the content;
    // build this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukaActivity_ViewBinding(final BukaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in the error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvShenpi = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'tvShenpi'", TextView.class);
    target.tvCaosong = Utils.findRequiredViewAsType(source, R.id.tv_caosong, "field 'tvCaosong'", TextView.class);
    // The same local is reused for every clickable view, so it is copied into its own field before
    // the listener is set, which lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    // Debounced listener: a burst of fast taps reaches onViewClicked only once, so for example the
    // commit button does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station, "method 'onViewClicked'");
    llStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenpi, "method 'onViewClicked'");
    llShenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chaosong, "method 'onViewClicked'");
    llChaosongView = view;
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
    BukaActivity target = this.target;
    // A second call throws here instead of dereferencing view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvStation = null;
    target.etReason = null;
    target.tvShenpi = null;
    target.tvCaosong = null;

    // Each listener is removed before its reference is dropped, so the anonymous listeners no
    // longer hold the activity through the view tree.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llShenpiView.setOnClickListener(null);
    llShenpiView = null;
    llChaosongView.setOnClickListener(null);
    llChaosongView = null;
  }
}

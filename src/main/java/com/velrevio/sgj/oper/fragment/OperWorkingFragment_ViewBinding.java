/*
 * Connects OperWorkingFragment's annotated fields and click method to the inflated layout. The
 * constructor looks up each id in the source view. It casts and assigns the views the fragment
 * keeps as fields, and it gives every id in the fragment's @OnClick list a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clicked view is also kept here so
 * unbind can detach its listener. unbind then nulls the fragment's fields, and the fragment's
 * network callback uses that to see that its view is gone.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

/**
 * Returned as the Unbinder from ButterKnife.bind and held by the fragment until onDestroyView.
 */
public class OperWorkingFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind uses its null state to reject a second call.
   */
  private OperWorkingFragment target;

  /**
   * Kept so unbind can clear this view's click listener, since the fragment's fields are nulled
   * before the listeners are removed.
   */
  private View bindCardView;
  private View xunshiView;
  private View qingsaoView;
  private View quexianView;
  private View baoyangView;
  private View tingdianView;
  private View gaojingView;
  private View taizhangView;
  private View biandianzhanView;
  private View kaoqinView;
  private View jiaojieView;
  private View tongxunluView;
  private View shenpiView;

  /**
   * This view, like shenpiView and the ones below, has no fragment field; it is held here only for
   * listener cleanup.
   */
  private View btnChooseView;

  private View caozuopiaoView;
  private View gongzuopiaoView;
  private View stateView;
  private View dnxView;
  private View qitaView;


  /**
   * Runs on the UI thread while the fragment's onCreateView binds. Every lookup is required, so a
   * layout without any of these ids fails here with an exception naming the field or method.
   */
  @UiThread
  public OperWorkingFragment_ViewBinding(final OperWorkingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is what its error
    // message shows.
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned to the fragment
    // field.
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    bindCardView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // posted after the first one, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked, which switches on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xunshi, "field 'llXunshi' and method 'onViewClicked'");
    target.llXunshi = Utils.castView(view, R.id.ll_xunshi, "field 'llXunshi'", LinearLayout.class);
    xunshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingsao, "field 'llQingsao' and method 'onViewClicked'");
    target.llQingsao = Utils.castView(view, R.id.ll_qingsao, "field 'llQingsao'", LinearLayout.class);
    qingsaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quexian, "field 'llQuexian' and method 'onViewClicked'");
    target.llQuexian = Utils.castView(view, R.id.ll_quexian, "field 'llQuexian'", LinearLayout.class);
    quexianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoyang, "field 'llBaoyang' and method 'onViewClicked'");
    target.llBaoyang = Utils.castView(view, R.id.ll_baoyang, "field 'llBaoyang'", LinearLayout.class);
    baoyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tingdian, "field 'llTingdian' and method 'onViewClicked'");
    target.llTingdian = Utils.castView(view, R.id.ll_tingdian, "field 'llTingdian'", LinearLayout.class);
    tingdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gaojing, "field 'llGaojing' and method 'onViewClicked'");
    target.llGaojing = Utils.castView(view, R.id.ll_gaojing, "field 'llGaojing'", LinearLayout.class);
    gaojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taizhang, "field 'llTaizhang' and method 'onViewClicked'");
    target.llTaizhang = Utils.castView(view, R.id.ll_taizhang, "field 'llTaizhang'", LinearLayout.class);
    taizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biandianzhan, "field 'llBiandianzhan' and method 'onViewClicked'");
    target.llBiandianzhan = Utils.castView(view, R.id.ll_biandianzhan, "field 'llBiandianzhan'", LinearLayout.class);
    biandianzhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqin, "field 'llKaoqin' and method 'onViewClicked'");
    target.llKaoqin = Utils.castView(view, R.id.ll_kaoqin, "field 'llKaoqin'", LinearLayout.class);
    kaoqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaojie, "field 'llJiaojie' and method 'onViewClicked'");
    target.llJiaojie = Utils.castView(view, R.id.ll_jiaojie, "field 'llJiaojie'", LinearLayout.class);
    jiaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongxunlu, "field 'llTongxunlu' and method 'onViewClicked'");
    target.llTongxunlu = Utils.castView(view, R.id.ll_tongxunlu, "field 'llTongxunlu'", LinearLayout.class);
    tongxunluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvChoose is found and cast in one step and gets no listener, since it is not in the click
    // list.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // ll_shenpi and the ids after it are click-only: they are found but not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_shenpi, "method 'onViewClicked'");
    shenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_choose opens the choose dialog through the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onViewClicked'");
    btnChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_caozuopiao, "method 'onViewClicked'");
    caozuopiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongzuopiao, "method 'onViewClicked'");
    gongzuopiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dnx, "method 'onViewClicked'");
    dnxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A new id added to the fragment's @OnClick list needs a block like this and a matching
    // cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_qita, "method 'onViewClicked'");
    qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView; it detaches the fragment first, then clears its
   * fields and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperWorkingFragment target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment's llXunshi check skip count replies that arrive
    // late.
    target.llBindCard = null;
    target.llXunshi = null;
    target.llQingsao = null;
    target.llQuexian = null;
    target.llBaoyang = null;
    target.llTingdian = null;
    target.llGaojing = null;
    target.llTaizhang = null;
    target.llBiandianzhan = null;
    target.llKaoqin = null;
    target.llJiaojie = null;
    target.llTongxunlu = null;
    target.tvChoose = null;

    // Listeners are removed through the kept view references because the fragment's fields were
    // just cleared; this drops each listener's reference to the fragment.
    bindCardView.setOnClickListener(null);
    bindCardView = null;
    xunshiView.setOnClickListener(null);
    xunshiView = null;
    qingsaoView.setOnClickListener(null);
    qingsaoView = null;
    quexianView.setOnClickListener(null);
    quexianView = null;
    baoyangView.setOnClickListener(null);
    baoyangView = null;
    tingdianView.setOnClickListener(null);
    tingdianView = null;
    gaojingView.setOnClickListener(null);
    gaojingView = null;
    taizhangView.setOnClickListener(null);
    taizhangView = null;
    biandianzhanView.setOnClickListener(null);
    biandianzhanView = null;
    kaoqinView.setOnClickListener(null);
    kaoqinView = null;
    jiaojieView.setOnClickListener(null);
    jiaojieView = null;
    tongxunluView.setOnClickListener(null);
    tongxunluView = null;
    shenpiView.setOnClickListener(null);
    shenpiView = null;
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
    caozuopiaoView.setOnClickListener(null);
    caozuopiaoView = null;
    gongzuopiaoView.setOnClickListener(null);
    gongzuopiaoView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    dnxView.setOnClickListener(null);
    dnxView = null;
    qitaView.setOnClickListener(null);
    qitaView = null;
  }
}

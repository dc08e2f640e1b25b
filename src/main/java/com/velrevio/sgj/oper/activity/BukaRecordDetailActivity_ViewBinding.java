package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

/**
 * Binds the detail screen's views to its fields and routes three clicks to onViewClicked. unbind()
 * undoes both.
 */
public class BukaRecordDetailActivity_ViewBinding implements Unbinder {
  private BukaRecordDetailActivity target;

  private View view2131296695;

  private View view2131296375;

  private View view2131296337;

  @UiThread
  public BukaRecordDetailActivity_ViewBinding(BukaRecordDetailActivity target) {
    // The decor view is the root of the whole window, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukaRecordDetailActivity_ViewBinding(final BukaRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type; the quoted text names the field
    // in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvBukaTime = Utils.findRequiredViewAsType(source, R.id.tv_buka_time, "field 'tvBukaTime'", TextView.class);
    target.tvBukaLiyou = Utils.findRequiredViewAsType(source, R.id.tv_buka_liyou, "field 'tvBukaLiyou'", TextView.class);
    target.tvNameShenqing = Utils.findRequiredViewAsType(source, R.id.tv_name_shenqing, "field 'tvNameShenqing'", TextView.class);
    target.ivShenqingOk = Utils.findRequiredViewAsType(source, R.id.iv_shenqing_ok, "field 'ivShenqingOk'", ImageView.class);
    target.tvNameShenqing1 = Utils.findRequiredViewAsType(source, R.id.tv_name_shenqing1, "field 'tvNameShenqing1'", TextView.class);
    target.tvTimeShenqing = Utils.findRequiredViewAsType(source, R.id.tv_time_shenqing, "field 'tvTimeShenqing'", TextView.class);
    target.tvNameShenpi = Utils.findRequiredViewAsType(source, R.id.tv_name_shenpi, "field 'tvNameShenpi'", TextView.class);
    target.ivShenpiDoing = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_doing, "field 'ivShenpiDoing'", ImageView.class);
    target.tvNameShenpi1 = Utils.findRequiredViewAsType(source, R.id.tv_name_shenpi1, "field 'tvNameShenpi1'", TextView.class);
    target.tvTimeShenpi = Utils.findRequiredViewAsType(source, R.id.tv_time_shenpi, "field 'tvTimeShenpi'", TextView.class);
    target.tvNameChaosong1 = Utils.findRequiredViewAsType(source, R.id.tv_name_chaosong1, "field 'tvNameChaosong1'", TextView.class);
    // The three clickable views are kept in fields so unbind() can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_chexiao, "field 'llChexiao' and method 'onViewClicked'");
    target.llChexiao = Utils.castView(view, R.id.ll_chexiao, "field 'llChexiao'", LinearLayout.class);
    view2131296695 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one dialog or sends
    // one withdraw request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvShenpiDesc = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_desc, "field 'tvShenpiDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BukaRecordDetailActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvName1 = null;
    target.tvState = null;
    target.tvBanci = null;
    target.tvBukaTime = null;
    target.tvBukaLiyou = null;
    target.tvNameShenqing = null;
    target.ivShenqingOk = null;
    target.tvNameShenqing1 = null;
    target.tvTimeShenqing = null;
    target.tvNameShenpi = null;
    target.ivShenpiDoing = null;
    target.tvNameShenpi1 = null;
    target.tvTimeShenpi = null;
    target.tvNameChaosong1 = null;
    target.llChexiao = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.ivState = null;
    target.tvShenpiDesc = null;

    // Clearing listeners stops the views from holding this binding and, through it, the activity.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}

/*
 * Wires the detail screen's twelve annotated views to its fields by id, and routes clicks on the
 * voice row to onViewClicked. unbind reverses both steps. It nulls every field and detaches the
 * click listener through the view reference kept for that purpose. A second unbind call throws.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class JiaoJieHistoryDetailActivity_ViewBinding implements Unbinder {
  private JiaoJieHistoryDetailActivity target;

  /**
   * Kept separately from target.llWxYuyin so unbind can detach the listener after the target's
   * fields are nulled.
   */
  private View llWxYuyinView;

  @UiThread
  public JiaoJieHistoryDetailActivity_ViewBinding(JiaoJieHistoryDetailActivity target) {
    // Looks up all views under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoJieHistoryDetailActivity_ViewBinding(final JiaoJieHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.tvBanci = Utils.findRequiredViewAsType(source, R.id.tv_banci, "field 'tvBanci'", TextView.class);
    target.tvJiaoban = Utils.findRequiredViewAsType(source, R.id.tv_jiaoban, "field 'tvJiaoban'", TextView.class);
    target.tvJieban = Utils.findRequiredViewAsType(source, R.id.tv_jieban, "field 'tvJieban'", TextView.class);
    target.tvTianqi = Utils.findRequiredViewAsType(source, R.id.tv_tianqi, "field 'tvTianqi'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGaojingRecord = Utils.findRequiredViewAsType(source, R.id.tv_gaojing_record, "field 'tvGaojingRecord'", TextView.class);
    target.tvQuexianRecord = Utils.findRequiredViewAsType(source, R.id.tv_quexian_record, "field 'tvQuexianRecord'", TextView.class);
    target.tvUserRecord = Utils.findRequiredViewAsType(source, R.id.tv_user_record, "field 'tvUserRecord'", TextView.class);
    target.tvWordRecord = Utils.findRequiredViewAsType(source, R.id.tv_word_record, "field 'tvWordRecord'", TextView.class);
    target.ivYuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    // The raw view is fetched once because it serves both as the llWxYuyin field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.ll_wx_yuyin, "field 'llWxYuyin' and method 'onViewClicked'");
    target.llWxYuyin = Utils.castView(view, R.id.ll_wx_yuyin, "field 'llWxYuyin'", LinearLayout.class);
    llWxYuyinView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoJieHistoryDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanci = null;
    target.tvJiaoban = null;
    target.tvJieban = null;
    target.tvTianqi = null;
    target.tvTime = null;
    target.tvGaojingRecord = null;
    target.tvQuexianRecord = null;
    target.tvUserRecord = null;
    target.tvWordRecord = null;
    target.ivYuyin = null;
    target.tvVoiceLength = null;
    target.llWxYuyin = null;

    // Removing the listener keeps the view from calling back into the activity after unbind.
    llWxYuyinView.setOnClickListener(null);
    llWxYuyinView = null;
  }
}

/*
 * Binds JiaoJieDoActivity's annotated fields to views from a source root and attaches click
 * handlers for four ids that all call onViewClicked. The constructor looks each view up, failing
 * if it is absent or of the wrong type, and keeps the clicked views so unbind can detach them
 * later. unbind nulls every field and listener and may run only once, because target is cleared.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.velrevio.sgj.oper.R;

public class JiaoJieDoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private JiaoJieDoActivity target;

  /**
   * Held separately because ll_kaoqin and ll_shebei have no activity field, yet their listeners
   * must still be removed in unbind.
   */
  private View llWxYuyinView;
  private View btnRightView;
  private View llKaoqinView;
  private View llShebeiView;

  @UiThread
  public JiaoJieDoActivity_ViewBinding(JiaoJieDoActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoJieDoActivity_ViewBinding(final JiaoJieDoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field named in the message if the id is missing or the view is not a
    // TextView.
    target.tvKaoqinAddress = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_address, "field 'tvKaoqinAddress'", TextView.class);
    target.voiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorder'", VoiceRecorderView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.etWeather = Utils.findRequiredViewAsType(source, R.id.et_weather, "field 'etWeather'", EditText.class);
    target.etBanzu = Utils.findRequiredViewAsType(source, R.id.et_banzu, "field 'etBanzu'", EditText.class);
    target.cb01 = Utils.findRequiredViewAsType(source, R.id.cb_01, "field 'cb01'", CheckBox.class);
    target.cb02 = Utils.findRequiredViewAsType(source, R.id.cb_02, "field 'cb02'", CheckBox.class);
    target.cb03 = Utils.findRequiredViewAsType(source, R.id.cb_03, "field 'cb03'", CheckBox.class);
    target.cb04 = Utils.findRequiredViewAsType(source, R.id.cb_04, "field 'cb04'", CheckBox.class);
    target.etGaojing = Utils.findRequiredViewAsType(source, R.id.et_gaojing, "field 'etGaojing'", EditText.class);
    target.etQuexian = Utils.findRequiredViewAsType(source, R.id.et_quexian, "field 'etQuexian'", EditText.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etWord = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'etWord'", EditText.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    // Found and cast in two steps because this view both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_wx_yuyin, "field 'llWxYuyin' and method 'onViewClicked'");
    target.llWxYuyin = Utils.castView(view, R.id.ll_wx_yuyin, "field 'llWxYuyin'", LinearLayout.class);
    llWxYuyinView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, which also
    // shields commit from rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg01 = Utils.findRequiredViewAsType(source, R.id.rg_01, "field 'rg01'", RadioGroup.class);
    target.rg02 = Utils.findRequiredViewAsType(source, R.id.rg_02, "field 'rg02'", RadioGroup.class);
    target.rg03 = Utils.findRequiredViewAsType(source, R.id.rg_03, "field 'rg03'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivYuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    // Only a listener is needed here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_kaoqin, "method 'onViewClicked'");
    llKaoqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shebei, "method 'onViewClicked'");
    llShebeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoJieDoActivity target = this.target;
    // A second call fails here rather than touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views.
    target.tvKaoqinAddress = null;
    target.voiceRecorder = null;
    target.llVoice = null;
    target.etWeather = null;
    target.etBanzu = null;
    target.cb01 = null;
    target.cb02 = null;
    target.cb03 = null;
    target.cb04 = null;
    target.etGaojing = null;
    target.etQuexian = null;
    target.etUser = null;
    target.etWord = null;
    target.tvVoiceLength = null;
    target.llWxYuyin = null;
    target.rg01 = null;
    target.rg02 = null;
    target.rg03 = null;
    target.btnRight = null;
    target.etUsername = null;
    target.etPwd = null;
    target.ivYuyin = null;

    // Detaching the listeners removes each view's reference back to target through the click
    // callbacks.
    llWxYuyinView.setOnClickListener(null);
    llWxYuyinView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llKaoqinView.setOnClickListener(null);
    llKaoqinView = null;
    llShebeiView.setOnClickListener(null);
    llShebeiView = null;
  }
}

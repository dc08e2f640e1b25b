/*
 * Connects MainActivity2 to its layout. The constructor looks up each required view under a root
 * view, stores it in the activity's fields and sends clicks on the clickable views to
 * target.onViewClicked. Views that only receive clicks are kept here and not on the activity.
 * unbind reverses all of this: it clears the activity's fields, detaches every listener and drops
 * the binder's own references. The binder must be built after the views exist under the root, and
 * it can be unbound only once.
 */
package com.velrevio.sgj.oper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

/**
 * Holds the bound activity and one reference per clickable view, so unbind can remove listeners
 * after the activity's fields have been cleared.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as already cleared.
   */
  private MainActivity2 target;

  /**
   * Kept apart from target.ibMenu because unbind nulls the activity's fields before removing
   * listeners and still needs this view to do it.
   */
  private View viewIbMenu;

  private View viewIbChange;

  private View viewLlXsDoing;

  private View viewLlXsDaiWx;

  private View viewLlXsDaiJd;

  private View viewLlQxDoing;

  private View viewLlQxDaiWx;

  private View viewLlQxDaiJd;

  private View viewLlZbLog;

  private View viewLlXsPlan;

  private View viewLlTjChaxun;

  private View viewLlYdAlarm;

  private View viewLlTdNotify;

  private View viewLlStationDetail;

  private View viewLlQiangxiu;

  private View viewLlTaizhang;

  private View viewLlPaiban;

  private View viewLlBindCard;

  private View viewLlTimeout;

  private View viewIbDaka;

  private View viewLlQsDoing;

  private View viewLlQsDaiWx;

  private View viewLlQsDaiJd;

  private View viewLlJxDoing;

  private View viewLlJxDaiWx;

  private View viewLlJxDaiJd;

  /**
   * Convenience constructor that searches the activity's whole window.
   */
  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Uses the window's decor view as the search root. The content view must already be set, or
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order against any root view. The first id that is missing, or whose view has
   * the wrong class, throws, and the activity is left partly bound.
   */
  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // A view that backs both a field and a click method is looked up once as a plain View. It is
    // kept for its listener and then cast for the field. The description names both bindings, so a
    // failure message shows which ones needed this id.
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    viewIbMenu = view;
    // The debouncing listener drops further clicks until its re-enable post runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart,
        // for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one call. They get no listener, so the binder
    // keeps no reference to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_change, "field 'ibChange' and method 'onViewClicked'");
    target.ibChange = Utils.castView(view, R.id.ib_change, "field 'ibChange'", ImageButton.class);
    viewIbChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs_doing, "field 'llXsDoing' and method 'onViewClicked'");
    target.llXsDoing = Utils.castView(view, R.id.ll_xs_doing, "field 'llXsDoing'", LinearLayout.class);
    viewLlXsDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs_dai_wx, "field 'llXsDaiWx' and method 'onViewClicked'");
    target.llXsDaiWx = Utils.castView(view, R.id.ll_xs_dai_wx, "field 'llXsDaiWx'", LinearLayout.class);
    viewLlXsDaiWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs_dai_jd, "field 'llXsDaiJd' and method 'onViewClicked'");
    target.llXsDaiJd = Utils.castView(view, R.id.ll_xs_dai_jd, "field 'llXsDaiJd'", LinearLayout.class);
    viewLlXsDaiJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qx_doing, "field 'llQxDoing' and method 'onViewClicked'");
    target.llQxDoing = Utils.castView(view, R.id.ll_qx_doing, "field 'llQxDoing'", LinearLayout.class);
    viewLlQxDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qx_dai_wx, "field 'llQxDaiWx' and method 'onViewClicked'");
    target.llQxDaiWx = Utils.castView(view, R.id.ll_qx_dai_wx, "field 'llQxDaiWx'", LinearLayout.class);
    viewLlQxDaiWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qx_dai_jd, "field 'llQxDaiJd' and method 'onViewClicked'");
    target.llQxDaiJd = Utils.castView(view, R.id.ll_qx_dai_jd, "field 'llQxDaiJd'", LinearLayout.class);
    viewLlQxDaiJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zb_log, "field 'llZbLog' and method 'onViewClicked'");
    target.llZbLog = Utils.castView(view, R.id.ll_zb_log, "field 'llZbLog'", LinearLayout.class);
    viewLlZbLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs_plan, "field 'llXsPlan' and method 'onViewClicked'");
    target.llXsPlan = Utils.castView(view, R.id.ll_xs_plan, "field 'llXsPlan'", LinearLayout.class);
    viewLlXsPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tj_chaxun, "field 'llTjChaxun' and method 'onViewClicked'");
    target.llTjChaxun = Utils.castView(view, R.id.ll_tj_chaxun, "field 'llTjChaxun'", LinearLayout.class);
    viewLlTjChaxun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yd_alarm, "field 'llYdAlarm' and method 'onViewClicked'");
    target.llYdAlarm = Utils.castView(view, R.id.ll_yd_alarm, "field 'llYdAlarm'", LinearLayout.class);
    viewLlYdAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_td_notify, "field 'llTdNotify' and method 'onViewClicked'");
    target.llTdNotify = Utils.castView(view, R.id.ll_td_notify, "field 'llTdNotify'", LinearLayout.class);
    viewLlTdNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_detail, "field 'llStationDetail' and method 'onViewClicked'");
    target.llStationDetail = Utils.castView(view, R.id.ll_station_detail, "field 'llStationDetail'", LinearLayout.class);
    viewLlStationDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup fails unless the view at this id is a SmartRefreshLayout or a subclass of it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These count text views have no click handler. Only the parent layouts bound below and above
    // react to taps.
    target.tvXsDaiJd = Utils.findRequiredViewAsType(source, R.id.tv_xs_dai_jd, "field 'tvXsDaiJd'", TextView.class);
    target.tvXsDaiDeal = Utils.findRequiredViewAsType(source, R.id.tv_xs_dai_deal, "field 'tvXsDaiDeal'", TextView.class);
    target.tvXsWancheng = Utils.findRequiredViewAsType(source, R.id.tv_xs_wancheng, "field 'tvXsWancheng'", TextView.class);
    target.tvQxNotDeal = Utils.findRequiredViewAsType(source, R.id.tv_qx_not_deal, "field 'tvQxNotDeal'", TextView.class);
    target.tvQxNotJiejue = Utils.findRequiredViewAsType(source, R.id.tv_qx_not_jiejue, "field 'tvQxNotJiejue'", TextView.class);
    target.tvQxDeal = Utils.findRequiredViewAsType(source, R.id.tv_qx_deal, "field 'tvQxDeal'", TextView.class);
    target.tvJxNotDeal = Utils.findRequiredViewAsType(source, R.id.tv_jx_not_deal, "field 'tvJxNotDeal'", TextView.class);
    target.tvJxNotJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jx_not_jiejue, "field 'tvJxNotJiejue'", TextView.class);
    target.tvJxDeal = Utils.findRequiredViewAsType(source, R.id.tv_jx_deal, "field 'tvJxDeal'", TextView.class);
    target.tvQsNotDeal = Utils.findRequiredViewAsType(source, R.id.tv_qs_not_deal, "field 'tvQsNotDeal'", TextView.class);
    target.tvQsNotJiejue = Utils.findRequiredViewAsType(source, R.id.tv_qs_not_jiejue, "field 'tvQsNotJiejue'", TextView.class);
    target.tvQsDeal = Utils.findRequiredViewAsType(source, R.id.tv_qs_deal, "field 'tvQsDeal'", TextView.class);
    // Clickable layouts again: these get both a field and a listener, as the ones above do.
    view = Utils.findRequiredView(source, R.id.ll_qiangxiu, "field 'llQiangxiu' and method 'onViewClicked'");
    target.llQiangxiu = Utils.castView(view, R.id.ll_qiangxiu, "field 'llQiangxiu'", LinearLayout.class);
    viewLlQiangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taizhang, "field 'llTaizhang' and method 'onViewClicked'");
    target.llTaizhang = Utils.castView(view, R.id.ll_taizhang, "field 'llTaizhang'", LinearLayout.class);
    viewLlTaizhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paiban, "field 'llPaiban' and method 'onViewClicked'");
    target.llPaiban = Utils.castView(view, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
    viewLlPaiban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onViewClicked'");
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    viewLlBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, so the activity has no field for this id. The description names
    // only the method, and viewLlTimeout is the sole reference to the view. It is a different id
    // from the tv_timeout text view bound above.
    view = Utils.findRequiredView(source, R.id.ll_timeout, "method 'onViewClicked'");
    viewLlTimeout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only binding as ll_timeout. The activity reaches this button only through
    // onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.ib_daka, "method 'onViewClicked'");
    viewIbDaka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The qs and jx row layouts are click-only, while their count text views were bound as fields
    // above.
    view = Utils.findRequiredView(source, R.id.ll_qs_doing, "method 'onViewClicked'");
    viewLlQsDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qs_dai_wx, "method 'onViewClicked'");
    viewLlQsDaiWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qs_dai_jd, "method 'onViewClicked'");
    viewLlQsDaiJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jx_doing, "method 'onViewClicked'");
    viewLlJxDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jx_dai_wx, "method 'onViewClicked'");
    viewLlJxDaiWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jx_dai_jd, "method 'onViewClicked'");
    viewLlJxDaiJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException, so it must run exactly once
   * per binder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // A null target means an earlier unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the check above
    // rather than part-way through.
    this.target = null;

    // Nulls every activity field this binder assigned, so the activity no longer holds the views.
    // Click-only views never had a field and are not listed here.
    target.ibMenu = null;
    target.tvName = null;
    target.ibChange = null;
    target.llXsDoing = null;
    target.llXsDaiWx = null;
    target.llXsDaiJd = null;
    target.llQxDoing = null;
    target.llQxDaiWx = null;
    target.llQxDaiJd = null;
    target.tvTimeout = null;
    target.llZbLog = null;
    target.llXsPlan = null;
    target.llTjChaxun = null;
    target.llYdAlarm = null;
    target.llTdNotify = null;
    target.llStationDetail = null;
    target.refreshLayout = null;
    target.tvXsDaiJd = null;
    target.tvXsDaiDeal = null;
    target.tvXsWancheng = null;
    target.tvQxNotDeal = null;
    target.tvQxNotJiejue = null;
    target.tvQxDeal = null;
    target.tvJxNotDeal = null;
    target.tvJxNotJiejue = null;
    target.tvJxDeal = null;
    target.tvQsNotDeal = null;
    target.tvQsNotJiejue = null;
    target.tvQsDeal = null;
    target.llQiangxiu = null;
    target.llTaizhang = null;
    target.llPaiban = null;
    target.llBindCard = null;

    // Each listener captured the final target from the constructor. Removing it breaks the
    // view-to-activity link, and nulling the field then drops the binder's own link. These calls
    // would throw if run after the fields were nulled, which is why the listener is removed first.
    viewIbMenu.setOnClickListener(null);
    viewIbMenu = null;
    viewIbChange.setOnClickListener(null);
    viewIbChange = null;
    viewLlXsDoing.setOnClickListener(null);
    viewLlXsDoing = null;
    viewLlXsDaiWx.setOnClickListener(null);
    viewLlXsDaiWx = null;
    viewLlXsDaiJd.setOnClickListener(null);
    viewLlXsDaiJd = null;
    viewLlQxDoing.setOnClickListener(null);
    viewLlQxDoing = null;
    viewLlQxDaiWx.setOnClickListener(null);
    viewLlQxDaiWx = null;
    viewLlQxDaiJd.setOnClickListener(null);
    viewLlQxDaiJd = null;
    viewLlZbLog.setOnClickListener(null);
    viewLlZbLog = null;
    viewLlXsPlan.setOnClickListener(null);
    viewLlXsPlan = null;
    viewLlTjChaxun.setOnClickListener(null);
    viewLlTjChaxun = null;
    viewLlYdAlarm.setOnClickListener(null);
    viewLlYdAlarm = null;
    viewLlTdNotify.setOnClickListener(null);
    viewLlTdNotify = null;
    viewLlStationDetail.setOnClickListener(null);
    viewLlStationDetail = null;
    viewLlQiangxiu.setOnClickListener(null);
    viewLlQiangxiu = null;
    viewLlTaizhang.setOnClickListener(null);
    viewLlTaizhang = null;
    viewLlPaiban.setOnClickListener(null);
    viewLlPaiban = null;
    viewLlBindCard.setOnClickListener(null);
    viewLlBindCard = null;
    viewLlTimeout.setOnClickListener(null);
    viewLlTimeout = null;
    viewIbDaka.setOnClickListener(null);
    viewIbDaka = null;
    viewLlQsDoing.setOnClickListener(null);
    viewLlQsDoing = null;
    viewLlQsDaiWx.setOnClickListener(null);
    viewLlQsDaiWx = null;
    viewLlQsDaiJd.setOnClickListener(null);
    viewLlQsDaiJd = null;
    viewLlJxDoing.setOnClickListener(null);
    viewLlJxDoing = null;
    viewLlJxDaiWx.setOnClickListener(null);
    viewLlJxDaiWx = null;
    viewLlJxDaiJd.setOnClickListener(null);
    viewLlJxDaiJd = null;
  }
}

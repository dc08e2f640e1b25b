/*
 * Connects a HomeActivityNew instance to the views of its layout and later disconnects it. The
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and writes it into the matching activity field. For twenty ids it also installs a debounced
 * click listener that forwards to the activity's single onViewClicked(View). Those twenty views
 * are also kept in this object's own fields, because unbind needs them to remove the listeners
 * after the activity's fields have been cleared. The expected sequence is one construction once
 * the layout is in place, then exactly one unbind call; a second unbind throws.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * As an Unbinder, its unbind method is the only teardown path here; nothing else removes the
 * listeners the constructor installs.
 */
public class HomeActivityNew_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it to detect a repeated call.
   */
  private HomeActivityNew target;

  /**
   * Each View field from here on holds one view that received a click listener. It is kept apart
   * from the activity's typed field so the listener can still be removed after unbind has nulled
   * the activity's fields.
   */
  private View ivShowMoreView;

  private View llCompanyView;

  private View llStationView;

  private View llUseView;

  private View tvAlarmNumView;

  private View llChangeView;

  private View llFuheView;

  private View llIntoDdView;

  private View llTodayFadianView;

  private View llMonthFadianView;

  private View llYearFadianView;

  private View tvNewsView;

  private View tvPhoneView;

  private View circleButtonView;

  private View llTopDataView;

  private View tvAlarmNum2View;

  private View tvPhone2View;

  private View llTodayFuheView;

  private View llLaFuheView;

  /**
   * Belongs to a view that is bound only for clicks: the activity gets no field for it, so this
   * reference is unbind's only handle on its listener.
   */
  private View llJiesuandanView;

  @UiThread
  public HomeActivityNew_ViewBinding(HomeActivityNew target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view has been set. Before that, the lookups fail on the first required id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, which lets the caller supply a view other than the decor view;
   * every id looked up below must be present under source.
   */
  @UiThread
  public HomeActivityNew_ViewBinding(final HomeActivityNew target, View source) {
    // Stored first so unbind has its target. If a lookup below throws, the caller never gets this
    // object, and the fields already assigned on the activity stay set.
    this.target = target;

    // Reused scratch variable: for each clickable id it holds the raw view through lookup, cast,
    // caching and listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.bannerMaxNeed = Utils.findRequiredViewAsType(source, R.id.banner_max_need, "field 'bannerMaxNeed'", MZBannerView.class);
    target.bannerPie = Utils.findRequiredViewAsType(source, R.id.banner_pie, "field 'bannerPie'", MZBannerView.class);
    // Clickable views are fetched untyped first, so the same instance can go both into the
    // activity field (after the cast) and into the local cache field. The description names the
    // field and the method, so an error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the quoted name if it is
    // some other class, before any listener is set on it.
    target.ivShowMore = Utils.castView(view, R.id.iv_show_more, "field 'ivShowMore'", ImageView.class);
    // Cached before the listener is attached. unbind reads this field, not target.ivShowMore,
    // because by then it has already set target.ivShowMore to null.
    ivShowMoreView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable post
    // is still pending. That state is shared by all such listeners, so a rapid tap on a second
    // bound view can be ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onViewClicked, so the activity has to tell the
        // source apart from v, for example ll_company from ll_station by the view's id.
        target.onViewClicked(v);
      }
    });
    // Plain lookups like this one only fill an activity field; no listener is attached here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.bannerHuanbao = Utils.findRequiredViewAsType(source, R.id.banner_huanbao, "field 'bannerHuanbao'", MZBannerView.class);
    target.llFengGu = Utils.findRequiredViewAsType(source, R.id.ll_feng_gu, "field 'llFengGu'", LinearLayout.class);
    target.llFadianTongji = Utils.findRequiredViewAsType(source, R.id.ll_fadian_tongji, "field 'llFadianTongji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'onViewClicked'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    llStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through tvLastMonthCos only TextView fields are filled. If a layout change turns
    // one of these ids into a different widget, the cast fails at bind time rather than later in
    // the activity.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvRealFuhe = Utils.findRequiredViewAsType(source, R.id.tv_real_fuhe, "field 'tvRealFuhe'", TextView.class);
    target.tvMaxFh = Utils.findRequiredViewAsType(source, R.id.tv_max_fh, "field 'tvMaxFh'", TextView.class);
    target.tvMaxFhOccurtime = Utils.findRequiredViewAsType(source, R.id.tv_max_fh_occurtime, "field 'tvMaxFhOccurtime'", TextView.class);
    target.tvThisMonthCos = Utils.findRequiredViewAsType(source, R.id.tv_this_month_cos, "field 'tvThisMonthCos'", TextView.class);
    target.tvLastMonthCos = Utils.findRequiredViewAsType(source, R.id.tv_last_month_cos, "field 'tvLastMonthCos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onViewClicked'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", LinearLayout.class);
    llUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFadian = Utils.findRequiredViewAsType(source, R.id.ll_fadian, "field 'llFadian'", LinearLayout.class);
    target.tvFdxl = Utils.findRequiredViewAsType(source, R.id.tv_fdxl, "field 'tvFdxl'", TextView.class);
    target.tvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tvFz'", TextView.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    target.tvHum = Utils.findRequiredViewAsType(source, R.id.tv_hum, "field 'tvHum'", TextView.class);
    target.tvDdDay = Utils.findRequiredViewAsType(source, R.id.tv_dd_day, "field 'tvDdDay'", TextView.class);
    target.tvDdMoney = Utils.findRequiredViewAsType(source, R.id.tv_dd_money, "field 'tvDdMoney'", TextView.class);
    target.tvDdMonth = Utils.findRequiredViewAsType(source, R.id.tv_dd_month, "field 'tvDdMonth'", TextView.class);
    target.tvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tvMoneyMonth'", TextView.class);
    target.tvDdYear = Utils.findRequiredViewAsType(source, R.id.tv_dd_year, "field 'tvDdYear'", TextView.class);
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.tvDayTotal = Utils.findRequiredViewAsType(source, R.id.tv_day_total, "field 'tvDayTotal'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_total, "field 'tvMonthTotal'", TextView.class);
    target.tvYearTotal = Utils.findRequiredViewAsType(source, R.id.tv_year_total, "field 'tvYearTotal'", TextView.class);
    target.tvDayFeng = Utils.findRequiredViewAsType(source, R.id.tv_day_feng, "field 'tvDayFeng'", TextView.class);
    target.tvMonthFeng = Utils.findRequiredViewAsType(source, R.id.tv_month_feng, "field 'tvMonthFeng'", TextView.class);
    target.tvYearFeng = Utils.findRequiredViewAsType(source, R.id.tv_year_feng, "field 'tvYearFeng'", TextView.class);
    target.tvDayGu = Utils.findRequiredViewAsType(source, R.id.tv_day_gu, "field 'tvDayGu'", TextView.class);
    target.tvMonthGu = Utils.findRequiredViewAsType(source, R.id.tv_month_gu, "field 'tvMonthGu'", TextView.class);
    target.tvYearGu = Utils.findRequiredViewAsType(source, R.id.tv_year_gu, "field 'tvYearGu'", TextView.class);
    target.tvDayPing = Utils.findRequiredViewAsType(source, R.id.tv_day_ping, "field 'tvDayPing'", TextView.class);
    target.tvMonthPing = Utils.findRequiredViewAsType(source, R.id.tv_month_ping, "field 'tvMonthPing'", TextView.class);
    target.tvYearPing = Utils.findRequiredViewAsType(source, R.id.tv_year_ping, "field 'tvYearPing'", TextView.class);
    // tv_alarm_num and tv_alarm_num2 further down both route to onViewClicked; only their ids
    // distinguish them there.
    view = Utils.findRequiredView(source, R.id.tv_alarm_num, "field 'tvAlarmNum' and method 'onViewClicked'");
    target.tvAlarmNum = Utils.castView(view, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    tvAlarmNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuhe, "field 'llFuhe' and method 'onViewClicked'");
    target.llFuhe = Utils.castView(view, R.id.ll_fuhe, "field 'llFuhe'", LinearLayout.class);
    llFuheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_into_dd, "field 'llIntoDd' and method 'onViewClicked'");
    target.llIntoDd = Utils.castView(view, R.id.ll_into_dd, "field 'llIntoDd'", LinearLayout.class);
    llIntoDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_today_fadian, ll_month_fadian and ll_year_fadian each get their own listener but reach
    // the same handler, so which row was clicked can only be read from the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_today_fadian, "field 'llTodayFadian' and method 'onViewClicked'");
    target.llTodayFadian = Utils.castView(view, R.id.ll_today_fadian, "field 'llTodayFadian'", LinearLayout.class);
    llTodayFadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_fadian, "field 'llMonthFadian' and method 'onViewClicked'");
    target.llMonthFadian = Utils.castView(view, R.id.ll_month_fadian, "field 'llMonthFadian'", LinearLayout.class);
    llMonthFadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_fadian, "field 'llYearFadian' and method 'onViewClicked'");
    target.llYearFadian = Utils.castView(view, R.id.ll_year_fadian, "field 'llYearFadian'", LinearLayout.class);
    llYearFadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFuheDesc = Utils.findRequiredViewAsType(source, R.id.tv_fuhe_desc, "field 'tvFuheDesc'", TextView.class);
    // The ViewFlipper is only stored here; its children and flipping are not touched by this
    // binding.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    // Despite the tv prefix, tv_phone is cast to ImageView, so the layout must declare an
    // ImageView or a subclass at this id; a TextView there fails the cast.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", ImageView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRealUnit = Utils.findRequiredViewAsType(source, R.id.tv_real_unit, "field 'tvRealUnit'", TextView.class);
    target.tvMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'tvMaxUnit'", TextView.class);
    target.tvMaxUnitTime = Utils.findRequiredViewAsType(source, R.id.tv_max_unit_time, "field 'tvMaxUnitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_button, "field 'circleButton' and method 'onViewClicked'");
    // Cast to the library class DragFloatActionButton, so the layout at circle_button must use
    // that class or a subclass of it.
    target.circleButton = Utils.castView(view, R.id.circle_button, "field 'circleButton'", DragFloatActionButton.class);
    circleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unit and per fields are filled in the same pass; a missing id among them stops binding
    // at that point, and no listener for a later view is installed.
    target.tvDayTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_total_unit, "field 'tvDayTotalUnit'", TextView.class);
    target.tvMonthTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_total_unit, "field 'tvMonthTotalUnit'", TextView.class);
    target.tvYearTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_year_total_unit, "field 'tvYearTotalUnit'", TextView.class);
    target.tvDayFengUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_feng_unit, "field 'tvDayFengUnit'", TextView.class);
    target.tvDayFengPer = Utils.findRequiredViewAsType(source, R.id.tv_day_feng_per, "field 'tvDayFengPer'", TextView.class);
    target.tvMonthFengUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_feng_unit, "field 'tvMonthFengUnit'", TextView.class);
    target.tvMonthFengPer = Utils.findRequiredViewAsType(source, R.id.tv_month_feng_per, "field 'tvMonthFengPer'", TextView.class);
    target.tvYearFengUnit = Utils.findRequiredViewAsType(source, R.id.tv_year_feng_unit, "field 'tvYearFengUnit'", TextView.class);
    target.tvYearFengPer = Utils.findRequiredViewAsType(source, R.id.tv_year_feng_per, "field 'tvYearFengPer'", TextView.class);
    target.tvDayGuUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_gu_unit, "field 'tvDayGuUnit'", TextView.class);
    target.tvDayGuPer = Utils.findRequiredViewAsType(source, R.id.tv_day_gu_per, "field 'tvDayGuPer'", TextView.class);
    target.tvMonthGuUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_gu_unit, "field 'tvMonthGuUnit'", TextView.class);
    target.tvMonthGuPer = Utils.findRequiredViewAsType(source, R.id.tv_month_gu_per, "field 'tvMonthGuPer'", TextView.class);
    target.tvYearGuUnit = Utils.findRequiredViewAsType(source, R.id.tv_year_gu_unit, "field 'tvYearGuUnit'", TextView.class);
    target.tvYearGuPer = Utils.findRequiredViewAsType(source, R.id.tv_year_gu_per, "field 'tvYearGuPer'", TextView.class);
    target.tvDayPingUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_ping_unit, "field 'tvDayPingUnit'", TextView.class);
    target.tvDayPingPer = Utils.findRequiredViewAsType(source, R.id.tv_day_ping_per, "field 'tvDayPingPer'", TextView.class);
    target.tvMonthPingUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_ping_unit, "field 'tvMonthPingUnit'", TextView.class);
    target.tvMonthPingPer = Utils.findRequiredViewAsType(source, R.id.tv_month_ping_per, "field 'tvMonthPingPer'", TextView.class);
    target.tvYearPingUnit = Utils.findRequiredViewAsType(source, R.id.tv_year_ping_unit, "field 'tvYearPingUnit'", TextView.class);
    target.tvYearPingPer = Utils.findRequiredViewAsType(source, R.id.tv_year_ping_per, "field 'tvYearPingPer'", TextView.class);
    target.bannerNum = Utils.findRequiredViewAsType(source, R.id.banner_num, "field 'bannerNum'", MZBannerView.class);
    target.tvTodayFuhe = Utils.findRequiredViewAsType(source, R.id.tv_today_fuhe, "field 'tvTodayFuhe'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvLaFuhe = Utils.findRequiredViewAsType(source, R.id.tv_la_fuhe, "field 'tvLaFuhe'", TextView.class);
    target.tvLaTime = Utils.findRequiredViewAsType(source, R.id.tv_la_time, "field 'tvLaTime'", TextView.class);
    // ll_top_data is both read by the activity through llTopData and clickable, so removing it
    // from the layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.ll_top_data, "field 'llTopData' and method 'onViewClicked'");
    target.llTopData = Utils.castView(view, R.id.ll_top_data, "field 'llTopData'", LinearLayout.class);
    llTopDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are bound as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.v1Unable = Utils.findRequiredView(source, R.id.v_1_unable, "field 'v1Unable'");
    target.v1Able = Utils.findRequiredView(source, R.id.v_1_able, "field 'v1Able'");
    target.v2Unable = Utils.findRequiredView(source, R.id.v_2_unable, "field 'v2Unable'");
    target.v2Able = Utils.findRequiredView(source, R.id.v_2_able, "field 'v2Able'");
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm_num2, "field 'tvAlarmNum2' and method 'onViewClicked'");
    target.tvAlarmNum2 = Utils.castView(view, R.id.tv_alarm_num2, "field 'tvAlarmNum2'", TextView.class);
    tvAlarmNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_phone, tv_phone2 is cast to ImageView rather than TextView.
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2' and method 'onViewClicked'");
    target.tvPhone2 = Utils.castView(view, R.id.tv_phone2, "field 'tvPhone2'", ImageView.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_alarm_1 is cast to LinearLayout, while rl_2 below is a RelativeLayout; the check follows
    // the declared class, not the prefix.
    target.rlAlarm1 = Utils.findRequiredViewAsType(source, R.id.rl_alarm_1, "field 'rlAlarm1'", LinearLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // ll_today_fuhe and ll_la_fuhe are the last views with both a field and a listener. The views
    // tv_today_fuhe and tv_la_fuhe bound earlier are separate ids with no listener.
    view = Utils.findRequiredView(source, R.id.ll_today_fuhe, "field 'llTodayFuhe' and method 'onViewClicked'");
    target.llTodayFuhe = Utils.castView(view, R.id.ll_today_fuhe, "field 'llTodayFuhe'", LinearLayout.class);
    llTodayFuheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_la_fuhe, "field 'llLaFuhe' and method 'onViewClicked'");
    target.llLaFuhe = Utils.castView(view, R.id.ll_la_fuhe, "field 'llLaFuhe'", LinearLayout.class);
    llLaFuheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the method is named in the description because the activity has no field for
    // ll_jiesuandan. findRequiredView is used without a cast since nothing typed is stored.
    view = Utils.findRequiredView(source, R.id.ll_jiesuandan, "method 'onViewClicked'");
    llJiesuandanView = view;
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
    // Copied to a local so this.target can be nulled before the clearing starts; the local keeps
    // the activity reachable for the rest of the method.
    HomeActivityNew target = this.target;
    // A second call finds the target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this pass every activity field the constructor wrote reads null, so activity code that
    // reaches them after unbind sees null rather than the old views.
    target.bannerMaxNeed = null;
    target.bannerPie = null;
    target.ivShowMore = null;
    target.refreshLayout = null;
    target.navigationView = null;
    target.drawerlayout = null;
    target.bannerHuanbao = null;
    target.llFengGu = null;
    target.llFadianTongji = null;
    target.llCompany = null;
    target.llStation = null;
    target.tvCompanyName = null;
    target.tvStationName = null;
    target.tvRealFuhe = null;
    target.tvMaxFh = null;
    target.tvMaxFhOccurtime = null;
    target.tvThisMonthCos = null;
    target.tvLastMonthCos = null;
    target.llUse = null;
    target.llFadian = null;
    target.tvFdxl = null;
    target.tvFz = null;
    target.tvWd = null;
    target.tvHum = null;
    target.tvDdDay = null;
    target.tvDdMoney = null;
    target.tvDdMonth = null;
    target.tvMoneyMonth = null;
    target.tvDdYear = null;
    target.tvMoneyYear = null;
    target.tvDayTotal = null;
    target.tvMonthTotal = null;
    target.tvYearTotal = null;
    target.tvDayFeng = null;
    target.tvMonthFeng = null;
    target.tvYearFeng = null;
    target.tvDayGu = null;
    target.tvMonthGu = null;
    target.tvYearGu = null;
    target.tvDayPing = null;
    target.tvMonthPing = null;
    target.tvYearPing = null;
    target.tvAlarmNum = null;
    target.tvChangeName = null;
    target.llChange = null;
    target.llFuhe = null;
    target.llIntoDd = null;
    target.llTodayFadian = null;
    target.llMonthFadian = null;
    target.llYearFadian = null;
    target.tvFuheDesc = null;
    target.vf = null;
    target.llNews = null;
    target.tvNews = null;
    target.tvPhone = null;
    target.tvRealUnit = null;
    target.tvMaxUnit = null;
    target.tvMaxUnitTime = null;
    target.circleButton = null;
    target.tvDayTotalUnit = null;
    target.tvMonthTotalUnit = null;
    target.tvYearTotalUnit = null;
    target.tvDayFengUnit = null;
    target.tvDayFengPer = null;
    target.tvMonthFengUnit = null;
    target.tvMonthFengPer = null;
    target.tvYearFengUnit = null;
    target.tvYearFengPer = null;
    target.tvDayGuUnit = null;
    target.tvDayGuPer = null;
    target.tvMonthGuUnit = null;
    target.tvMonthGuPer = null;
    target.tvYearGuUnit = null;
    target.tvYearGuPer = null;
    target.tvDayPingUnit = null;
    target.tvDayPingPer = null;
    target.tvMonthPingUnit = null;
    target.tvMonthPingPer = null;
    target.tvYearPingUnit = null;
    target.tvYearPingPer = null;
    target.bannerNum = null;
    target.tvTodayFuhe = null;
    target.tvTodayTime = null;
    target.tvLaFuhe = null;
    target.tvLaTime = null;
    target.llTopData = null;
    target.v1Unable = null;
    target.v1Able = null;
    target.v2Unable = null;
    target.v2Able = null;
    target.llIndicator = null;
    target.tvAlarmNum2 = null;
    target.tvPhone2 = null;
    target.rlAlarm1 = null;
    target.rl2 = null;
    target.llTodayFuhe = null;
    target.llLaFuhe = null;

    // Each anonymous listener captures target, so the view would keep the activity reachable
    // through it. Setting the listener to null drops that reference, and the cached field is then
    // released.
    ivShowMoreView.setOnClickListener(null);
    ivShowMoreView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llStationView.setOnClickListener(null);
    llStationView = null;
    llUseView.setOnClickListener(null);
    llUseView = null;
    tvAlarmNumView.setOnClickListener(null);
    tvAlarmNumView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    llFuheView.setOnClickListener(null);
    llFuheView = null;
    llIntoDdView.setOnClickListener(null);
    llIntoDdView = null;
    llTodayFadianView.setOnClickListener(null);
    llTodayFadianView = null;
    llMonthFadianView.setOnClickListener(null);
    llMonthFadianView = null;
    llYearFadianView.setOnClickListener(null);
    llYearFadianView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    circleButtonView.setOnClickListener(null);
    circleButtonView = null;
    llTopDataView.setOnClickListener(null);
    llTopDataView = null;
    tvAlarmNum2View.setOnClickListener(null);
    tvAlarmNum2View = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    llTodayFuheView.setOnClickListener(null);
    llTodayFuheView = null;
    llLaFuheView.setOnClickListener(null);
    llLaFuheView = null;
    // ll_jiesuandan is cleared only here, since it never had an activity field in the first pass.
    llJiesuandanView.setOnClickListener(null);
    llJiesuandanView = null;
  }
}

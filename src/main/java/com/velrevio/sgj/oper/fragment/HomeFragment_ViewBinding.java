/*
 * Binds the views of HomeFragment's layout into its fields when constructed and clears them again
 * in unbind. The constructor looks up each id under source and stores fifteen views on the
 * fragment. It attaches a click listener to eight views, and each listener forwards the click to
 * the fragment's single onViewClicked, which must tell them apart by view id. The eight clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's references are gone. Construction and unbind each run once, on the UI thread, in that
 * order.
 */
package com.velrevio.sgj.oper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevio.sgj.oper.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how unbind detects a
   * second call.
   */
  private HomeFragment target;

  /**
   * Each view* field holds a clickable view only so that unbind can remove its listener later.
   */
  private View viewIbSearch;

  private View viewIbPublish;

  private View viewIbNews;

  private View viewIbMenu;

  private View viewLlDoing;

  private View viewLlDaiweixiu;

  private View viewLlDaijiedan;

  /**
   * ib_change has no field on the fragment, so this is the only reference to it.
   */
  private View viewIbChange;

  /**
   * Every lookup under source is required: a missing id, or a view of another class, throws, and
   * the message names the field or method it was for.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDoingNum = Utils.findRequiredViewAsType(source, R.id.tv_doing_num, "field 'tvDoingNum'", TextView.class);
    target.tvRepairNum = Utils.findRequiredViewAsType(source, R.id.tv_repair_num, "field 'tvRepairNum'", TextView.class);
    target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'tvGetNum'", TextView.class);
    // Clickable fields take two steps. findRequiredView fetches the plain View so the listener can
    // be attached, and castView then checks and casts it for the fragment's typed field.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    viewIbSearch = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ibPublish' and method 'onViewClicked'");
    target.ibPublish = Utils.castView(view, R.id.ib_publish, "field 'ibPublish'", ImageButton.class);
    viewIbPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_news, "field 'ibNews' and method 'onViewClicked'");
    target.ibNews = Utils.castView(view, R.id.ib_news, "field 'ibNews'", ImageButton.class);
    viewIbNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    viewIbMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llNoContent and llNoNet get no listener, so this object keeps no reference of its own to
    // them.
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'llNoContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_doing, "field 'llDoing' and method 'onViewClicked'");
    target.llDoing = Utils.castView(view, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    viewLlDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiweixiu, "field 'llDaiweixiu' and method 'onViewClicked'");
    target.llDaiweixiu = Utils.castView(view, R.id.ll_daiweixiu, "field 'llDaiweixiu'", LinearLayout.class);
    viewLlDaiweixiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijiedan, "field 'llDaijiedan' and method 'onViewClicked'");
    target.llDaijiedan = Utils.castView(view, R.id.ll_daijiedan, "field 'llDaijiedan'", LinearLayout.class);
    viewLlDaijiedan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    // ib_change is wanted only for its click: no fragment field receives it, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ib_change, "method 'onViewClicked'");
    viewIbChange = view;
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
    HomeFragment target = this.target;
    // A second call throws because target was already nulled, instead of touching the fragment's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on; fragment code that runs later must check these fields for null.
    target.recycleView = null;
    target.refreshLayout = null;
    target.tvName = null;
    target.tvDoingNum = null;
    target.tvRepairNum = null;
    target.tvGetNum = null;
    target.ibSearch = null;
    target.ibPublish = null;
    target.ibNews = null;
    target.ibMenu = null;
    target.llNoContent = null;
    target.llDoing = null;
    target.llDaiweixiu = null;
    target.llDaijiedan = null;
    target.llNoNet = null;

    // Each anonymous listener captures target, so the listeners are removed too; otherwise the
    // views would keep the fragment reachable.
    viewIbSearch.setOnClickListener(null);
    viewIbSearch = null;
    viewIbPublish.setOnClickListener(null);
    viewIbPublish = null;
    viewIbNews.setOnClickListener(null);
    viewIbNews = null;
    viewIbMenu.setOnClickListener(null);
    viewIbMenu = null;
    viewLlDoing.setOnClickListener(null);
    viewLlDoing = null;
    viewLlDaiweixiu.setOnClickListener(null);
    viewLlDaiweixiu = null;
    viewLlDaijiedan.setOnClickListener(null);
    viewLlDaijiedan = null;
    viewIbChange.setOnClickListener(null);
    viewIbChange = null;
  }
}

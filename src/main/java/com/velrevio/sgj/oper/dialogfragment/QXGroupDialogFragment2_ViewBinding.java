/*
 * Binds the fragment's list, commit button, sidebar and tip views by id, and routes clicks on the
 * commit button through a debouncing listener to onViewClicked. findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has the wrong type. unbind clears the
 * fields and detaches the click listener, and a second call throws.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.sort.SideBarView;

public class QXGroupDialogFragment2_ViewBinding implements Unbinder {
  private QXGroupDialogFragment2 target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View btnCommitView;

  @UiThread
  public QXGroupDialogFragment2_ViewBinding(final QXGroupDialogFragment2 target, View source) {
    this.target = target;

    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so
    // onViewClicked does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.sidebarview = Utils.findRequiredViewAsType(source, R.id.sidebarview, "field 'sidebarview'", SideBarView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QXGroupDialogFragment2 target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContact = null;
    target.btnCommit = null;
    target.sidebarview = null;
    target.tip = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

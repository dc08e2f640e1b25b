/*
 * Binds the eight view fields of an XsProjectAdapter.ViewHolder to views found by id inside one
 * row view, and clears them again in unbind. The constructor fills every field at once, so a
 * layout that lacks any of these ids or holds the wrong widget type fails at bind time rather than
 * when the adapter first uses the field.
 */
package com.velrevio.sgj.oper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class XsProjectAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields get filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private XsProjectAdapter.ViewHolder target;
  
  @UiThread
  public XsProjectAdapter$ViewHolder_ViewBinding(XsProjectAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is absent from the view or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTakephoto = Utils.findRequiredViewAsType(view, R.id.iv_takephoto, "field 'ivTakephoto'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(view, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(view, R.id.rb2, "field 'rb2'", RadioButton.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    XsProjectAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind reaches the exception above instead of
    // nulling an already cleared holder.
    this.target = null;
    target.tvDesc = null;
    target.tvName = null;
    target.ivTakephoto = null;
    target.etContent = null;
    target.llItem = null;
    target.rg = null;
    target.rb1 = null;
    target.rb2 = null;
  }
}

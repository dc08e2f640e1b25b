/*
 * Connects StationDialogFragment2 to the views of its inflated layout and later removes those
 * connections. The constructor looks up each field's view by id in source and fails with an
 * exception naming the field if a view is missing or has the wrong type. Clicks on the delete,
 * refresh and search views all go to the fragment's single onViewClicked. Those three clickable
 * views are kept in fields so that unbind can detach their listeners after nulling the fragment's
 * view fields.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevio.sgj.oper.R;

public class StationDialogFragment2_ViewBinding implements Unbinder {
    private StationDialogFragment2 target;

    private View view2131296607;
    private View view2131296621;
    private View view2131297601;

    @UiThread
    public StationDialogFragment2_ViewBinding(final StationDialogFragment2 target, View source) {
        this.target = target;

        View view;
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131296607 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and it is re-enabled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131297601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    /**
     * Subclasses that override unbind must call this version so the fragment's fields and
     * listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        StationDialogFragment2 target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of releasing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKeyword = null;
        target.ivDelete = null;
        target.ivRefresh = null;
        target.tvSearch = null;
        target.lv = null;

        // Removing the listeners stops a late click from reaching onViewClicked after the
        // fragment's view fields have been nulled.
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297601.setOnClickListener(null);
        view2131297601 = null;
    }
}

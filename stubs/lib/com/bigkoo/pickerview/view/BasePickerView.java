// Stand-in for Android-PickerView (com.bigkoo; no registry serves it): a dialog of wheels with a title, cancel and confirm.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

public abstract class BasePickerView {
    protected final Context context;
    private CharSequence title;
    private int submitColor, cancelColor;
    private AlertDialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context, int submitColor, int cancelColor) {
        this.context = context;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void setTitleText(CharSequence title) { this.title = title; }

    public void setOnDismissListener(OnDismissListener listener) { onDismissListener = listener; }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        addWheels(row);
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) { onSubmit(dialog.getButton(which)); }
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) { if (onDismissListener != null) onDismissListener.onDismiss(BasePickerView.this); }
        });
        dialog.show();
        if (submitColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    protected abstract void addWheels(LinearLayout row);

    /** Called with the confirm button. */
    protected abstract void onSubmit(View v);

    protected NumberPicker wheel(LinearLayout row, List<String> items, int selected) {
        NumberPicker p = new NumberPicker(context);
        setItems(p, items, selected);
        row.addView(p);
        return p;
    }

    protected static void setItems(NumberPicker p, List<String> items, int selected) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, items.size() - 1));
        p.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        p.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
    }
}

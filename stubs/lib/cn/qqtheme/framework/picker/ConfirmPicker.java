// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): a dialog of wheels (NumberPickers) with cancel and confirm buttons.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Shows the picker as a platform AlertDialog whose view is a row of platform NumberPicker wheels.
 * show() calls the subclass's addWheels to fill the row, and the OK button calls onSubmit, where
 * the subclass reads the wheels; cancel only closes the dialog.
 */
public abstract class ConfirmPicker {
    protected final Activity activity;
    private CharSequence title;
    private int submitTextColor, cancelTextColor, textColor;
    private boolean cycleDisable;
    private boolean lineVisible = true;
    private int topPadding;
    protected AlertDialog dialog;

    protected ConfirmPicker(Activity activity) { this.activity = activity; }

    public void setTitleText(CharSequence title) { this.title = title; }

    public void setSubmitTextColor(int color) { submitTextColor = color; }

    public void setCancelTextColor(int color) { cancelTextColor = color; }

    /** Colour of the wheel items. */
    public void setTextColor(int color) { textColor = color; }

    /** When true the wheels stop at their ends instead of wrapping round. */
    public void setCycleDisable(boolean disable) { cycleDisable = disable; }

    public void setLineVisible(boolean visible) { lineVisible = visible; }

    /** A wheel here always shows one item above and below the selected one. */
    public void setOffset(int offset) { }

    public void setTopPadding(int padding) { topPadding = padding; }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, topPadding, 0, 0);
        addWheels(row);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) { onSubmit(); }
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        if (submitTextColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitTextColor);
        if (cancelTextColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    protected abstract void addWheels(LinearLayout row);

    protected abstract void onSubmit();

    /** Adds a wheel to the row; its listener gets the new index. */
    protected NumberPicker wheel(LinearLayout row, List<String> items, int selected, NumberPicker.OnValueChangeListener l) {
        NumberPicker p = new NumberPicker(activity);
        if (textColor != 0) p.setTextColor(textColor);
        if (!lineVisible) p.setSelectionDividerHeight(0);
        setItems(p, items, selected);
        p.setOnValueChangedListener(l);
        row.addView(p);
        return p;
    }

    protected void setItems(NumberPicker p, List<String> items, int selected) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, items.size() - 1));
        p.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        p.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
        p.setWrapSelectorWheel(!cycleDisable);
    }
}

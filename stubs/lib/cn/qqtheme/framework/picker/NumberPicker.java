// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): picks a whole number from a range, shown with a label.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items run from start to end by step, label appended; OK gives the index and start + index
 * × step.
 */
public class NumberPicker extends ConfirmPicker {
    private int start, end, step;
    private int selected;
    private String label = "";
    private OnNumberPickListener listener;
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) { super(activity); }

    public void setRange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public void setSelectedItem(int item) { selected = Math.max(0, (item - start) / step); }

    public void setLabel(String label) { this.label = label; }

    public void setOnNumberPickListener(OnNumberPickListener listener) { this.listener = listener; }

    @Override
    protected void addWheels(LinearLayout row) {
        List<String> items = new ArrayList<>();
        for (int v = start; v <= end; v += step) items.add(v + label);
        wheel = wheel(row, items, selected, null);
    }

    @Override
    protected void onSubmit() {
        selected = wheel.getValue();
        if (listener != null) listener.onNumberPicked(selected, start + selected * step);
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}

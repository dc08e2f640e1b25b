// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): picks one string from a list.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel; OK passes the index and its item, or nothing if the list is empty.
 */
public class OptionPicker extends ConfirmPicker {
    private final List<String> items;
    private int selected;
    private OnOptionPickListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) { selected = index; }

    public void setOnOptionPickListener(OnOptionPickListener listener) { this.listener = listener; }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = wheel(row, items, selected, null);
    }

    @Override
    protected void onSubmit() {
        selected = wheel.getValue();
        if (listener != null && !items.isEmpty()) listener.onOptionPicked(selected, items.get(selected));
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}

// Stand-in for Android-PickerView (com.bigkoo; no registry serves it): picks one item of a list (shown by its toString).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
    }

    public void setPicker(List<T> items) { this.items = items; }

    @Override
    protected void addWheels(LinearLayout row) {
        List<String> names = new ArrayList<>();
        for (T item : items) names.add(String.valueOf(item));
        wheel = wheel(row, names, 0);
    }

    @Override
    protected void onSubmit(View v) {
        if (!items.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }
}

// Stand-in for Android-PickerView (com.bigkoo; no registry serves it): picks a date and time; the fields shown are chosen by the builder's type array (y, m, d, h, min, s).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, int submitColor, int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        this.type = type;
        this.date = (Calendar) date.clone();
    }

    private int first(int i) { return i == 0 ? date.get(Calendar.YEAR) - 50 : i == 1 || i == 2 ? 1 : 0; }

    private int last(int i) {
        switch (i) {
            case 0: return date.get(Calendar.YEAR) + 50;
            case 1: return 12;
            case 2: return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private int value(int i) { return date.get(FIELDS[i]) + (i == 1 ? 1 : 0); }

    private List<String> items(int i) {
        List<String> list = new ArrayList<>();
        for (int v = first(i); v <= last(i); v++) list.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", v));
        return list;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (!type[i]) continue;
            final int field = i;
            wheels[i] = wheel(row, items(i), value(i) - first(i));
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    if (field == 1 || field == 0) date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(FIELDS[field], first(field) + newVal - (field == 1 ? 1 : 0));
                    if (field < 2 && wheels[2] != null) {
                        int day = Math.min(wheels[2].getValue() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH));
                        date.set(Calendar.DAY_OF_MONTH, day);
                        setItems(wheels[2], items(2), day - 1);
                    }
                }
            });
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(date.getTime(), v);
    }
}

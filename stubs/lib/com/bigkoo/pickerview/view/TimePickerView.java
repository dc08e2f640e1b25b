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
    private final int firstYear;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, int submitColor, int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        this.type = type;
        this.date = (Calendar) date.clone();
        // The year wheel here runs from 50 years before to 50 years after the given date's year.
        // The library's picker instead uses its own start and end years, which are 1900 to 2100
        // unless the builder sets a range.
        firstYear = date.get(Calendar.YEAR) - 50;
    }

    /** Wheel i shows first(i) .. last(i); months count from 1. */
    private int first(int i) { return i == 0 ? firstYear : i == 1 || i == 2 ? 1 : 0; }

    private int last(int i) {
        switch (i) {
            case 0: return firstYear + 100;
            case 1: return 12;
            case 2: return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private List<String> items(int i) {
        List<String> list = new ArrayList<>();
        for (int v = first(i); v <= last(i); v++) list.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", v));
        return list;
    }

    /** Sets the date from the wheels shown; the day is kept inside the chosen month. */
    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) date.set(FIELDS[i], first(i) + wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = type[i] ? wheel(row, items(i), date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - first(i)) : null;
        }
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                readWheels();
                if (wheels[2] != null) setItems(wheels[2], items(2), date.get(Calendar.DAY_OF_MONTH) - 1);
            }
        };
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(monthChanged);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(monthChanged);
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        listener.onTimeSelect(date.getTime(), v);
    }
}

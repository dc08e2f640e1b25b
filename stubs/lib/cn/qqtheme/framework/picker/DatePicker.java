// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): picks a year-month-day or a year-month inside a range; values are given as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds the selected year, month and day as ints and keeps them inside the range in
 * clampAndRefresh, which also rebuilds the month and day wheels, since their first and last items
 * depend on the year and month; each wheel's index is an offset from that first item. By default
 * the selection is today and the range runs from thirty years before to ten years after.
 */
public class DatePicker extends DateTimePicker {
    private final int mode;
    private int startYear, startMonth = 1, startDay = 1, endYear, endMonth = 12, endDay = 31;
    private int year, month, day;
    private OnDatePickListener pickListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) { this(activity, YEAR_MONTH_DAY); }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        startYear = year - 30;
        endYear = year + 10;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setSelectedItem(int year, int month) { setSelectedItem(year, month, 1); }

    public void setOnDatePickListener(OnDatePickListener listener) { pickListener = listener; }

    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }

    public String getSelectedYear() { return String.valueOf(year); }

    public String getSelectedMonth() { return pad(month); }

    public String getSelectedDay() { return pad(day); }

    private static String pad(int v) { return String.format(Locale.US, "%02d", v); }

    private int firstMonth() { return year == startYear ? startMonth : 1; }

    private int firstDay() { return year == startYear && month == startMonth ? startDay : 1; }

    private List<String> range(int from, int to, boolean padded) {
        List<String> list = new ArrayList<>();
        for (int v = from; v <= to; v++) list.add(padded ? pad(v) : String.valueOf(v));
        return list;
    }

    /** Keeps the selection inside the range and refreshes the month and day wheels. */
    private void clampAndRefresh() {
        year = Math.max(startYear, Math.min(year, endYear));
        int lastMonth = year == endYear ? endMonth : 12;
        month = Math.max(firstMonth(), Math.min(month, lastMonth));
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int lastDay = Math.min(c.getActualMaximum(Calendar.DAY_OF_MONTH), year == endYear && month == endMonth ? endDay : 31);
        day = Math.max(firstDay(), Math.min(day, lastDay));
        if (monthWheel != null) setItems(monthWheel, range(firstMonth(), lastMonth, true), month - firstMonth());
        if (dayWheel != null) setItems(dayWheel, range(firstDay(), lastDay, true), day - firstDay());
    }

    @Override
    protected void addWheels(LinearLayout row) {
        monthWheel = dayWheel = null;
        clampAndRefresh();
        yearWheel = wheel(row, range(startYear, endYear, false), year - startYear, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                year = startYear + newVal;
                clampAndRefresh();
                if (wheelListener != null) wheelListener.onYearWheeled(newVal, getSelectedYear());
            }
        });
        monthWheel = wheel(row, new ArrayList<String>(), 0, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                month = firstMonth() + newVal;
                clampAndRefresh();
                if (wheelListener != null) wheelListener.onMonthWheeled(newVal, getSelectedMonth());
            }
        });
        if (mode == YEAR_MONTH_DAY) {
            dayWheel = wheel(row, new ArrayList<String>(), 0, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    day = firstDay() + newVal;
                    if (wheelListener != null) wheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            });
        }
        clampAndRefresh();
    }

    /** Takes the wheels' values (a wheel set without scrolling calls no listener). */
    @Override
    protected void onSubmit() {
        year = startYear + yearWheel.getValue();
        month = firstMonth() + monthWheel.getValue();
        if (dayWheel != null) day = firstDay() + dayWheel.getValue();
        clampAndRefresh();
        if (pickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) pickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (pickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) pickListener).onDatePicked(getSelectedYear(), getSelectedMonth());
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}

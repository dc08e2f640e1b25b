// Stand-in for CalendarView (com.haibin; no registry serves it): a month grid (Sunday first) that marks scheme days; a tap selects a day, a horizontal swipe changes month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar today = day(java.util.Calendar.getInstance());
    private Calendar selected = today;
    private int year = today.getYear(), month = today.getMonth();
    private boolean weekOnly;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cell;
    /**
     * Weeks always start on Sunday in this stub, while the library lets the first day of the week
     * be set.
     */
    private final String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
    private final GestureDetector detector;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cell = 44 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int row = (int) ((e.getY() - cell) / cell), col = (int) (e.getX() / (getWidth() / 7f));
                if (row >= 0 && col >= 0 && col < 7 && row < (weekOnly ? 1 : 6)) select(dayAt(row, col), true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.clear();
                c.set(selected.getYear(), selected.getMonth() - 1, 1);
                c.add(java.util.Calendar.MONTH, vx < 0 ? 1 : -1);
                c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(selected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
                select(day(c), false);
                return true;
            }
        });
    }

    private static Calendar day(java.util.Calendar c) {
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return d;
    }

    /** The day in the given cell: the month grid, or only the selected day's week. */
    private Calendar dayAt(int row, int col) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (weekOnly) {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, col - selected.getWeek());
        } else {
            c.set(year, month - 1, 1);
            c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        }
        return day(c);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) listener.onCalendarSelect(schemed(selected), false);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.putAll(map);
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        select(day(c), false);
    }

    void setWeekOnly(boolean weekOnly) {
        this.weekOnly = weekOnly;
        requestLayout();
        invalidate();
    }

    private Calendar schemed(Calendar d) {
        Calendar s = schemes.get(d.toString());
        return s != null ? s : d;
    }

    private void select(Calendar d, boolean isClick) {
        int oldYear = year, oldMonth = month;
        selected = d;
        year = d.getYear();
        month = d.getMonth();
        invalidate();
        if (year != oldYear && yearListener != null) yearListener.onYearChange(year);
        if ((year != oldYear || month != oldMonth) && monthListener != null) monthListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(schemed(d), isClick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return detector.onTouchEvent(event); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), (int) (cell * (weekOnly ? 2 : 7)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, density = getResources().getDisplayMetrics().density;
        paint.setTextSize(13 * density);
        for (int col = 0; col < 7; col++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(weekdays[col + 1], w * col + w / 2, cell * 0.6f, paint);
        }
        for (int row = 0; row < (weekOnly ? 1 : 6); row++) {
            for (int col = 0; col < 7; col++) {
                Calendar d = dayAt(row, col);
                float cx = w * col + w / 2, cy = cell * (row + 1) + cell / 2;
                Calendar s = schemes.get(d.toString());
                if (d.equals(selected)) {
                    paint.setColor(Color.rgb(200, 225, 255));
                    canvas.drawCircle(cx, cy, cell * 0.42f, paint);
                }
                paint.setTextSize(15 * density);
                paint.setColor(d.equals(today) ? Color.rgb(0, 120, 215) : d.getMonth() == month || weekOnly ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(String.valueOf(d.getDay()), cx, cy, paint);
                if (s != null) {
                    paint.setColor(s.getSchemeColor() != 0 ? s.getSchemeColor() : Color.RED);
                    paint.setTextSize(9 * density);
                    canvas.drawText(s.getScheme() == null ? "\u2022" : s.getScheme(), cx, cy + cell * 0.35f, paint);
                }
            }
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this, while the library calls it when a day
         * outside the set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}

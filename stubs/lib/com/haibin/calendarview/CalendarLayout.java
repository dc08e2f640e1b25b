// Stand-in for CalendarView (com.haibin; no registry serves it): holds a CalendarView above the content; shrink() folds the calendar to the selected week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void shrink() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) ((CalendarView) getChildAt(i)).setWeekOnly(true);
        }
    }
}

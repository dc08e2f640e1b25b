// Stand-in for CalendarView (com.haibin; no registry serves it): a day of the calendar with an optional scheme (a mark text and colour).
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year, month, day;
    private String scheme;
    private int schemeColor;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /** Day of the week, 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** yyyyMMdd: the key of this day in a scheme map. */
    @Override
    public String toString() { return String.format(Locale.US, "%d%02d%02d", year, month, day); }

    @Override
    public boolean equals(Object o) { return o instanceof Calendar && o.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}

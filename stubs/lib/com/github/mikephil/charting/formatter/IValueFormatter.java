// Stand-in for MPAndroidChart (no registry serves it): turns a drawn value (bar top, pie slice) into its text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}

// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): the modes of a date picker.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public abstract class DateTimePicker extends ConfirmPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    protected DateTimePicker(Activity activity) { super(activity); }
}

package com.velrevio.dnx.module_IECM.fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 三相不平衡-实时: the month page's curves and figures for one day (yyyyMMdd), by hour.
 */
public class RealSXFragment extends MonthSXFragment {

    public RealSXFragment() {
        time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        xValues_month = new String[]{"0时", "1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时",
                "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时"};
    }
}

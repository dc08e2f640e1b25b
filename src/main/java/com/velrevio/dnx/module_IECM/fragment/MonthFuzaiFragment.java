package com.velrevio.dnx.module_IECM.fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 负载率-月: the year page's load-rate figures and curve for one month (yyyyMM), by day.
 */
public class MonthFuzaiFragment extends YearFuzaiFragment {

    public MonthFuzaiFragment() {
        time = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
        xValues_year = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日",
                "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日",
                "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};
    }
}

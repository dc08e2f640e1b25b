package com.velrevio.dnx.module_IECM.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A year's power factor, one value a month (as text).
 */
public class YearLinechartPowerfactorBean1 {
    private List<String> monthPowerfactors = new ArrayList<>();

    public List<String> getMonthPowerfactors() {
        return monthPowerfactors;
    }
}

/*
 * Holds two static lists shared across all code; both start null.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.List;

public class MyBean {
    public static List<CompanyStationsInfoBean> list;
    public static List<CompanyStationsInfoBean> listPv;
}

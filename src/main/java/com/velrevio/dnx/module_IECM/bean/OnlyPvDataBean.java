/*
 * Models a nested record of Strings: a top-level is_pv_yd value plus three nested objects,
 * Fh_days_msg (with a Max_fh time and value), Pv_base_msg (with a Day_weather of eight fields) and
 * Dmy_dd_msg (eighteen flat fields). Every member is a plain String or nested object with a getter
 * and setter, and no method computes, parses or checks anything. All nested classes are non-static
 * inner classes, so each instance needs an enclosing instance: a Max_fh is made from a
 * Fh_days_msg, which is made from an OnlyPvDataBean. Every reference is null until set, so chained
 * reads fail on any missing level.
 */
package com.velrevio.dnx.module_IECM.bean;

public class OnlyPvDataBean {
    /**
     * Held as a String, not a boolean, so any text including null is accepted and callers decide
     * how to read it.
     */
    private String is_pv_yd;
    /**
     * The three nested objects start null and are never created by this class; a caller must build
     * and set each one before reading through it, otherwise getPv_base_msg().getTotal_p() throws
     * NullPointerException.
     */
    private Fh_days_msg fh_days_msg;
    private Pv_base_msg pv_base_msg;
    private Dmy_dd_msg dmy_dd_msg;

    public void setIs_pv_yd(String is_pv_yd) {
        this.is_pv_yd = is_pv_yd;
    }

    public String getIs_pv_yd() {
        return is_pv_yd;
    }

    public void setFh_days_msg(Fh_days_msg fh_days_msg) {
        this.fh_days_msg = fh_days_msg;
    }

    public Fh_days_msg getFh_days_msg() {
        return fh_days_msg;
    }

    public void setPv_base_msg(Pv_base_msg pv_base_msg) {
        this.pv_base_msg = pv_base_msg;
    }

    public Pv_base_msg getPv_base_msg() {
        return pv_base_msg;
    }

    public void setDmy_dd_msg(Dmy_dd_msg dmy_dd_msg) {
        this.dmy_dd_msg = dmy_dd_msg;
    }

    public Dmy_dd_msg getDmy_dd_msg() {
        return dmy_dd_msg;
    }

    /**
     * Non-static, so creation outside the outer class needs an existing outer instance, e.g.
     * bean.new Fh_days_msg(); the new object keeps a hidden reference to that bean.
     */
    public class Fh_days_msg {
        private String day_fh;
        private Max_fh max_fh;

        public void setDay_fh(String day_fh) {
            this.day_fh = day_fh;
        }

        public String getDay_fh() {
            return day_fh;
        }

        /**
         * Accepts any Max_fh, including one created from a different Fh_days_msg; the setter does
         * not tie it to this instance's hidden enclosing reference.
         */
        public void setMax_fh(Max_fh max_fh) {
            this.max_fh = max_fh;
        }

        public Max_fh getMax_fh() {
            return max_fh;
        }

        /**
         * Nested two levels deep, so building one takes both outer objects, e.g. bean.new
         * Fh_days_msg().new Max_fh(); max_time and max_value are set independently and nothing
         * relates them to day_fh.
         */
        public class Max_fh {
            private String max_time;
            private String max_value;

            public void setMax_time(String max_time) {
                this.max_time = max_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public void setMax_value(String max_value) {
                this.max_value = max_value;
            }

            public String getMax_value() {
                return max_value;
            }
        }

    }

    /**
     * Groups ten String fields and one Day_weather object; like the other nested types it is
     * non-static and needs an OnlyPvDataBean to be created.
     */
    public class Pv_base_msg {
        private String resource_id;
        private String zjrl;
        private String fdxl;
        private Day_weather day_weather;
        private String txzt;
        private String bw;
        private String bw_daycount;

        /**
         * The blank line only separates these four fields visually; total_dd and total_p are not
         * derived from the Dmy_dd_msg values, so the two can disagree if callers set them
         * differently.
         */
        private String total_dd;
        private String total_p;
        private String carbon_save;
        private String standardcarbon_save;

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getResource_id() {
            return resource_id;
        }

        public void setFdxl(String fdxl) {
            this.fdxl = fdxl;
        }

        public String getFdxl() {
            return fdxl;
        }

        public void setTxzt(String txzt) {
            this.txzt = txzt;
        }

        public String getTxzt() {
            return txzt;
        }

        public void setBw(String bw) {
            this.bw = bw;
        }

        public String getBw() {
            return bw;
        }

        public void setTotal_dd(String total_dd) {
            this.total_dd = total_dd;
        }

        public String getTotal_dd() {
            return total_dd;
        }

        public void setTotal_p(String total_p) {
            this.total_p = total_p;
        }

        public String getTotal_p() {
            return total_p;
        }

        public void setCarbon_save(String carbon_save) {
            this.carbon_save = carbon_save;
        }

        public String getCarbon_save() {
            return carbon_save;
        }

        public void setStandardcarbon_save(String standardcarbon_save) {
            this.standardcarbon_save = standardcarbon_save;
        }

        public String getStandardcarbon_save() {
            return standardcarbon_save;
        }

        public void setBw_daycount(String bw_daycount) {
            this.bw_daycount = bw_daycount;
        }

        public String getBw_daycount() {
            return bw_daycount;
        }

        public void setZjrl(String zjrl) {
            this.zjrl = zjrl;
        }

        public String getZjrl() {
            return zjrl;
        }

        public void setDay_weather(Day_weather day_weather) {
            this.day_weather = day_weather;
        }

        public Day_weather getDay_weather() {
            return day_weather;
        }

        /**
         * Eight independent Strings with no units or formats enforced; an instance needs a
         * Pv_base_msg, which itself needs an OnlyPvDataBean, e.g. bean.new Pv_base_msg().new
         * Day_weather().
         */
        public class Day_weather {
            private String fs;
            private String fx;
            private String yl;
            private String wd;
            private String sd;
            private String fsd;
            private String ljfsd;
            private String tw;

            public void setFs(String fs) {
                this.fs = fs;
            }

            public String getFs() {
                return fs;
            }

            public void setFx(String fx) {
                this.fx = fx;
            }

            public String getFx() {
                return fx;
            }

            public void setYl(String yl) {
                this.yl = yl;
            }

            public String getYl() {
                return yl;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public String getWd() {
                return wd;
            }

            public void setSd(String sd) {
                this.sd = sd;
            }

            public String getSd() {
                return sd;
            }

            public void setFsd(String fsd) {
                this.fsd = fsd;
            }

            public String getFsd() {
                return fsd;
            }

            public void setLjfsd(String ljfsd) {
                this.ljfsd = ljfsd;
            }

            public String getLjfsd() {
                return ljfsd;
            }

            public void setTw(String tw) {
                this.tw = tw;
            }

            public String getTw() {
                return tw;
            }
        }
    }

    /**
     * Holds eighteen Strings in three blocks of six for day, month and year; each block has a
     * current value, a previous value, a trend value and money_ counterparts of all three.
     */
    public class Dmy_dd_msg {
        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;

        /**
         * The month block mirrors the day block one to one: dd_month pairs with dd_today,
         * dd_lastmonth with dd_yesterday, and trenddd_month with trenddd_day.
         */
        private String dd_month;
        private String dd_lastmonth;
        private String trenddd_month;
        private String money_dd_month;
        private String money_dd_lastmonth;
        private String money_trenddd_month;

        private String dd_year;
        private String dd_lastyear;
        private String trenddd_year;
        private String money_dd_year;
        private String money_dd_lastyear;
        private String money_trenddd_year;

        public void setDd_today(String dd_today) {
            this.dd_today = dd_today;
        }

        public String getDd_today() {
            return dd_today;
        }

        public void setDd_yesterday(String dd_yesterday) {
            this.dd_yesterday = dd_yesterday;
        }

        public String getDd_yesterday() {
            return dd_yesterday;
        }

        /**
         * The trend value is stored as given and never computed from dd_today and dd_yesterday, so
         * changing either of those leaves trenddd_day untouched; for example, setting dd_today to
         * "12" and dd_yesterday to "10" does not fill in any trend.
         */
        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

        /**
         * Money figures are separate fields rather than derived from the dd values, so setting
         * dd_today does not update money_dd_today; callers must set both.
         */
        public void setMoney_dd_today(String money_dd_today) {
            this.money_dd_today = money_dd_today;
        }

        public String getMoney_dd_today() {
            return money_dd_today;
        }

        public void setMoney_dd_yesterday(String money_dd_yesterday) {
            this.money_dd_yesterday = money_dd_yesterday;
        }

        public String getMoney_dd_yesterday() {
            return money_dd_yesterday;
        }

        public void setMoney_trenddd_day(String money_trenddd_day) {
            this.money_trenddd_day = money_trenddd_day;
        }

        public String getMoney_trenddd_day() {
            return money_trenddd_day;
        }

        public void setDd_month(String dd_month) {
            this.dd_month = dd_month;
        }

        public String getDd_month() {
            return dd_month;
        }

        public void setDd_lastmonth(String dd_lastmonth) {
            this.dd_lastmonth = dd_lastmonth;
        }

        public String getDd_lastmonth() {
            return dd_lastmonth;
        }

        public void setTrenddd_month(String trenddd_month) {
            this.trenddd_month = trenddd_month;
        }

        public String getTrenddd_month() {
            return trenddd_month;
        }

        public void setMoney_dd_month(String money_dd_month) {
            this.money_dd_month = money_dd_month;
        }

        public String getMoney_dd_month() {
            return money_dd_month;
        }

        public void setMoney_dd_lastmonth(String money_dd_lastmonth) {
            this.money_dd_lastmonth = money_dd_lastmonth;
        }

        public String getMoney_dd_lastmonth() {
            return money_dd_lastmonth;
        }

        public void setMoney_trenddd_month(String money_trenddd_month) {
            this.money_trenddd_month = money_trenddd_month;
        }

        public String getMoney_trenddd_month() {
            return money_trenddd_month;
        }

        /**
         * The year block uses the same six-field pattern; the previous-period field is dd_lastyear
         * and the trend field is trenddd_year.
         */
        public void setDd_year(String dd_year) {
            this.dd_year = dd_year;
        }

        public String getDd_year() {
            return dd_year;
        }

        public void setDd_lastyear(String dd_lastyear) {
            this.dd_lastyear = dd_lastyear;
        }

        public String getDd_lastyear() {
            return dd_lastyear;
        }

        public void setTrenddd_year(String trenddd_year) {
            this.trenddd_year = trenddd_year;
        }

        public String getTrenddd_year() {
            return trenddd_year;
        }

        public void setMoney_dd_year(String money_dd_year) {
            this.money_dd_year = money_dd_year;
        }

        public String getMoney_dd_year() {
            return money_dd_year;
        }

        public void setMoney_dd_lastyear(String money_dd_lastyear) {
            this.money_dd_lastyear = money_dd_lastyear;
        }

        public String getMoney_dd_lastyear() {
            return money_dd_lastyear;
        }

        /**
         * Last of the eighteen; every getter in this class returns null for any field never set,
         * so a partly filled record reads back with nulls rather than zeros.
         */
        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }
}

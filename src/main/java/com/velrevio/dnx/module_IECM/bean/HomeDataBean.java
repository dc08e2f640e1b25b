/*
 * Holds a tree of String values with getters and setters and no other logic. The outer object
 * carries three plain Strings and nine references to inner message objects, and those hold further
 * Strings or deeper inner objects. Nothing is parsed, checked, computed or copied: each setter
 * stores the reference it is given, and the matching getter returns that same reference, so every
 * field reads null until something sets it. The inner classes are non-static, so each is created
 * through an enclosing instance, as in bean.new Cos_cal_msg(). Max_fh and the Fhzb_ classes need
 * an instance of their own enclosing inner class, so the tree has to be built top-down and each
 * child attached with its setter.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A new HomeDataBean starts
 * with all twelve fields null, and the inner objects have to be created and set separately before
 * any nested value can be read.
 */
public class HomeDataBean {

    /**
     * The five _dmy_msg fields hold five distinct types that have identical field lists. A value
     * of one type cannot be assigned to another, so any code that reads them must handle each type
     * on its own or copy the Strings out first.
     */
    private Yd_dmy_msg yd_dmy_msg;
    private Gd_dmy_msg gd_dmy_msg;
    private Fd_dmy_msg fd_dmy_msg;
    private Sw_dmy_msg sw_dmy_msg;
    private Use_dmy_msg use_dmy_msg;
    /**
     * References an Earningmoney_msg holding three Strings, one per period. A fresh bean has null
     * here until setEarningmoney_msg runs.
     */
    private Earningmoney_msg earningmoney_msg;
    /**
     * Holds the four Fhzb_ objects, each reachable only through this reference. If it is null,
     * none of the four can be reached from the bean.
     */
    private Yxrl_percent_msg yxrl_percent_msg;
    /**
     * htrl and yxrl are stored as raw Strings next to the Yxrl_percent_msg object. Nothing here
     * links the three, so keeping them consistent is left to whoever sets them.
     */
    private String htrl;
    private String yxrl;
    /**
     * Kept as a String rather than a boolean, so it can hold any text, an empty string or null.
     * Code that treats it as a flag decides for itself which values count as set.
     */
    private String is_pv_yd;
    /**
     * The field has the same name as its type. Java keeps type names and variable names apart: in
     * the setter and getter signatures Cos_cal_msg is read as the type, which the HomeDataBean.
     * prefix makes explicit, and in this.Cos_cal_msg it is read as the field.
     */
    private Cos_cal_msg Cos_cal_msg;
    /**
     * Points to an object that holds a String plus a further nested Max_fh. Reaching max_value
     * therefore takes two non-null links, this field and its max_fh.
     */
    private Yd_fh_days_msg yd_fh_days_msg;

    /**
     * Accepts any String, including null, and replaces the previous value without checking it.
     */
    public void setIs_pv_yd(String is_pv_yd) {
        this.is_pv_yd = is_pv_yd;
    }

    /**
     * Uses the get prefix because the type is String. Bean introspection applies the is prefix
     * only to boolean, so this getter yields the property is_pv_yd, which matches the field name.
     */
    public String getIs_pv_yd() {
        return is_pv_yd;
    }

    /**
     * Introspection turns getCos_cal_msg into the property cos_cal_msg: the second letter 'o' is
     * lowercase, so the first letter is lowercased too. That differs in case from the field
     * Cos_cal_msg, so code that pairs fields with properties by exact name will not match them.
     */
    public void setCos_cal_msg(HomeDataBean.Cos_cal_msg Cos_cal_msg) {
        this.Cos_cal_msg = Cos_cal_msg;
    }

    /**
     * In the return statement the name is an expression, so it resolves to the field, not the type
     * of the same name.
     */
    public HomeDataBean.Cos_cal_msg getCos_cal_msg() {
        return Cos_cal_msg;
    }

    /**
     * Storing a new Yd_fh_days_msg replaces the whole sub-object, including its Max_fh. To change
     * one value, fetch the existing object, check that it is not null, and call its own setter
     * instead.
     */
    public void setYd_fh_days_msg(Yd_fh_days_msg yd_fh_days_msg) {
        this.yd_fh_days_msg = yd_fh_days_msg;
    }

    /**
     * Returns null until setYd_fh_days_msg has run. A chain such as
     * getYd_fh_days_msg().getMax_fh().getMax_value() throws NullPointerException if either link is
     * unset.
     */
    public Yd_fh_days_msg getYd_fh_days_msg() {
        return yd_fh_days_msg;
    }

    /**
     * Stores the reference as given, without copying it. Later setter calls on the passed
     * Yd_dmy_msg are visible through getYd_dmy_msg, and passing null clears this branch.
     */
    public void setYd_dmy_msg(Yd_dmy_msg yd_dmy_msg) {
        this.yd_dmy_msg = yd_dmy_msg;
    }

    /**
     * Returns null until setYd_dmy_msg has run, so a direct chain like
     * getYd_dmy_msg().getDd_today() throws NullPointerException on a fresh bean.
     */
    public Yd_dmy_msg getYd_dmy_msg() {
        return yd_dmy_msg;
    }

    /**
     * The object passed here may have been created from a different HomeDataBean. The inner class
     * type is not tied to one outer instance, but the object keeps a hidden reference to whichever
     * bean created it.
     */
    public void setGd_dmy_msg(Gd_dmy_msg gd_dmy_msg) {
        this.gd_dmy_msg = gd_dmy_msg;
    }

    public Gd_dmy_msg getGd_dmy_msg() {
        return gd_dmy_msg;
    }

    /**
     * Like the other four _dmy_msg setters, this assigns one field and has no effect on the
     * others.
     */
    public void setFd_dmy_msg(Fd_dmy_msg fd_dmy_msg) {
        this.fd_dmy_msg = fd_dmy_msg;
    }

    public Fd_dmy_msg getFd_dmy_msg() {
        return fd_dmy_msg;
    }

    /**
     * Accepts only a Sw_dmy_msg. A Yd_dmy_msg with the same eighteen fields is a different type
     * and does not compile here.
     */
    public void setSw_dmy_msg(Sw_dmy_msg sw_dmy_msg) {
        this.sw_dmy_msg = sw_dmy_msg;
    }

    public Sw_dmy_msg getSw_dmy_msg() {
        return sw_dmy_msg;
    }

    /**
     * The same Use_dmy_msg object can be set on two beans, and a change made through either bean
     * then shows in both, because only the reference is stored.
     */
    public void setUse_dmy_msg(Use_dmy_msg use_dmy_msg) {
        this.use_dmy_msg = use_dmy_msg;
    }

    public Use_dmy_msg getUse_dmy_msg() {
        return use_dmy_msg;
    }

    /**
     * Replaces the period amounts as one unit: all three Strings come from the new object, and
     * none are merged with the old one.
     */
    public void setEarningmoney_msg(Earningmoney_msg earningmoney_msg) {
        this.earningmoney_msg = earningmoney_msg;
    }

    /**
     * Returns the stored object itself, so calling a setter on the result changes what this bean
     * holds.
     */
    public Earningmoney_msg getEarningmoney_msg() {
        return earningmoney_msg;
    }

    /**
     * Replaces all four Fhzb_ objects at once, because they live inside the Yxrl_percent_msg that
     * is passed in.
     */
    public void setYxrl_percent_msg(Yxrl_percent_msg yxrl_percent_msg) {
        this.yxrl_percent_msg = yxrl_percent_msg;
    }

    public Yxrl_percent_msg getYxrl_percent_msg() {
        return yxrl_percent_msg;
    }

    /**
     * Accepts any String, including null or empty. No trimming or numeric check is done, so a
     * value such as "12.5" stays as text and callers must parse it themselves.
     */
    public void setHtrl(String htrl) {
        this.htrl = htrl;
    }

    public String getHtrl() {
        return htrl;
    }

    /**
     * Holds text only. It is not derived from, or checked against, the fh_value_percent values
     * under yxrl_percent_msg.
     */
    public void setYxrl(String yxrl) {
        this.yxrl = yxrl;
    }

    public String getYxrl() {
        return yxrl;
    }

    /**
     * Four Strings in two pairs: a now_month and a last_month value, and the same pair with the
     * _hg suffix. Being an inner class, it is created with outer.new Cos_cal_msg(), and the
     * instance keeps a hidden reference to that outer HomeDataBean even if it is later set on a
     * different one.
     */
    public class Cos_cal_msg {

        /**
         * The plain pair and the _hg pair are set independently. Setting cos_now_month does not
         * touch cos_now_month_hg.
         */
        private String cos_now_month;
        private String cos_last_month;
        private String cos_now_month_hg;
        private String cos_last_month_hg;

        /**
         * Each of the four setters here changes one field only. To fill this object fully, call
         * all four.
         */
        public void setCos_now_month(String cos_now_month) {
            this.cos_now_month = cos_now_month;
        }

        public String getCos_now_month() {
            return cos_now_month;
        }

        public void setCos_last_month(String cos_last_month) {
            this.cos_last_month = cos_last_month;
        }

        public String getCos_last_month() {
            return cos_last_month;
        }

        /**
         * Values keep their exact text. For example, "8" and "8.00" are stored and returned as
         * different Strings, because nothing normalises them.
         */
        public void setCos_now_month_hg(String cos_now_month_hg) {
            this.cos_now_month_hg = cos_now_month_hg;
        }

        public String getCos_now_month_hg() {
            return cos_now_month_hg;
        }

        public void setCos_last_month_hg(String cos_last_month_hg) {
            this.cos_last_month_hg = cos_last_month_hg;
        }

        public String getCos_last_month_hg() {
            return cos_last_month_hg;
        }
    }

    /**
     * One String plus a nested Max_fh object. A complete value is built in three steps: create it
     * from a HomeDataBean, create Max_fh from it with days.new Max_fh(), and attach it with
     * setMax_fh.
     */
    public class Yd_fh_days_msg {

        /**
         * Stored separately from max_fh, so day_fh can be set while max_fh is still null, and the
         * reverse.
         */
        private String day_fh;
        /**
         * Written with the fully qualified name. It is the same type that the setter and getter
         * spell as Yd_fh_days_msg.Max_fh.
         */
        private HomeDataBean.Yd_fh_days_msg.Max_fh max_fh;

        public void setDay_fh(String day_fh) {
            this.day_fh = day_fh;
        }

        public String getDay_fh() {
            return day_fh;
        }

        /**
         * A Max_fh created from one Yd_fh_days_msg can be attached to another. The field type
         * allows it, but the object's hidden outer reference still points to the instance that
         * created it.
         */
        public void setMax_fh(Yd_fh_days_msg.Max_fh max_fh) {
            this.max_fh = max_fh;
        }

        /**
         * Returns null until setMax_fh has run. Callers reading max_time or max_value should check
         * this first.
         */
        public Yd_fh_days_msg.Max_fh getMax_fh() {
            return max_fh;
        }

        /**
         * Holds max_time and max_value as a pair of Strings. They are set by separate calls, and
         * nothing checks that the two belong together.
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

            /**
             * Stores the text as given. No comparison with any other value is made, so the larger
             * of two numbers is not chosen here.
             */
            public void setMax_value(String max_value) {
                this.max_value = max_value;
            }

            public String getMax_value() {
                return max_value;
            }
        }
    }

    /**
     * Eighteen Strings in three period groups: today against yesterday, month against lastmonth,
     * and year against lastyear. Each group has a current value, a previous value and a trenddd_
     * value, plus money_ counterparts of all three. No value is computed from the others, so if
     * dd_today is "120" and dd_yesterday is "100", trenddd_day still holds whatever was set, not
     * 20.
     */
    public class Yd_dmy_msg {

        /**
         * Day group: dd_today, dd_yesterday and trenddd_day, followed by their money_ versions.
         */
        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        /**
         * The money_ fields mirror the three before them, but they are separate Strings. Changing
         * dd_today leaves money_dd_today as it was.
         */
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;
        /**
         * Month group, with the same six-field layout as the day group.
         */
        private String dd_month;
        private String dd_lastmonth;
        private String trenddd_month;
        private String money_dd_month;
        private String money_dd_lastmonth;
        private String money_trenddd_month;
        /**
         * Year group, with the same six-field layout. Together with the day and month groups this
         * gives the eighteen fields, each with one setter and one getter below.
         */
        private String dd_year;
        private String dd_lastyear;
        private String trenddd_year;
        private String money_dd_year;
        private String money_dd_lastyear;
        private String money_trenddd_year;

        /**
         * Like every setter in this class, this replaces one field and returns nothing, so callers
         * cannot chain calls.
         */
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
         * The trend is stored, not calculated. Setting the two day values does not update it, and
         * setting it does not change them.
         */
        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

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

        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }

    /**
     * Same eighteen fields and accessors as Yd_dmy_msg, in a separate type with no shared
     * superclass or interface. A field added to one of the five _dmy_msg classes is not added to
     * the others.
     */
    public class Gd_dmy_msg {

        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;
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

        /**
         * Writes only this Gd_dmy_msg's dd_today. The identically named field in the other four
         * classes is separate storage.
         */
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

        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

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

        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }

    /**
     * Another copy of the eighteen-field layout. It is created with bean.new Fd_dmy_msg() and
     * attached with setFd_dmy_msg.
     */
    public class Fd_dmy_msg {

        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;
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

        /**
         * Accepts null, which makes getDd_today return null again, the same as a fresh instance.
         */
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

        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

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

        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }

    /**
     * Same layout again. Code written against Yd_dmy_msg getters has to be repeated for this type,
     * because the two share no type.
     */
    public class Sw_dmy_msg {

        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;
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

        /**
         * Text is kept verbatim, so an empty string and null are two different stored states.
         */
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

        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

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

        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }

    /**
     * The last of the five identical _dmy_msg types. Its getters return exactly the references
     * passed to its setters.
     */
    public class Use_dmy_msg {

        private String dd_today;
        private String dd_yesterday;
        private String trenddd_day;
        private String money_dd_today;
        private String money_dd_yesterday;
        private String money_trenddd_day;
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

        /**
         * Has no link to the bean's other _dmy_msg objects. Setting a value here does not affect
         * Yd_dmy_msg or the others.
         */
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

        public void setTrenddd_day(String trenddd_day) {
            this.trenddd_day = trenddd_day;
        }

        public String getTrenddd_day() {
            return trenddd_day;
        }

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

        public void setMoney_trenddd_year(String money_trenddd_year) {
            this.money_trenddd_year = money_trenddd_year;
        }

        public String getMoney_trenddd_year() {
            return money_trenddd_year;
        }
    }

    /**
     * One String per period, for day, month and year. Unlike the _dmy_msg groups, there is no
     * previous-period value and no trend.
     */
    public class Earningmoney_msg {

        /**
         * The three values are independent. money_year is not summed from money_month or
         * money_day.
         */
        private String money_day;
        private String money_month;
        private String money_year;

        public void setMoney_day(String money_day) {
            this.money_day = money_day;
        }

        public String getMoney_day() {
            return money_day;
        }

        public void setMoney_month(String money_month) {
            this.money_month = money_month;
        }

        public String getMoney_month() {
            return money_month;
        }

        public void setMoney_year(String money_year) {
            this.money_year = money_year;
        }

        public String getMoney_year() {
            return money_year;
        }
    }

    /**
     * Wraps four inner classes of the same shape, each holding fh_value and fh_value_percent. An
     * instance needs a HomeDataBean, as in bean.new Yxrl_percent_msg(), and each Fhzb_ object
     * needs this instance, as in percent.new Fhzb_month().
     */
    public class Yxrl_percent_msg {

        /**
         * The four fields have four distinct types, so a Fhzb_month cannot be stored in
         * fhzb_lastmonth even though their fields match.
         */
        private HomeDataBean.Yxrl_percent_msg.Fhzb_month fhzb_month;
        private HomeDataBean.Yxrl_percent_msg.Fhzb_lastmonth fhzb_lastmonth;
        private HomeDataBean.Yxrl_percent_msg.Fhzb_year fhzb_year;
        private HomeDataBean.Yxrl_percent_msg.Fhzb_lastyear fhzb_lastyear;

        /**
         * Replaces the month object as a whole. The last-month, year and last-year objects are
         * left unchanged.
         */
        public void setFhzb_month(HomeDataBean.Yxrl_percent_msg.Fhzb_month fhzb_month) {
            this.fhzb_month = fhzb_month;
        }

        public HomeDataBean.Yxrl_percent_msg.Fhzb_month getFhzb_month() {
            return fhzb_month;
        }

        public void setFhzb_lastmonth(HomeDataBean.Yxrl_percent_msg.Fhzb_lastmonth fhzb_lastmonth) {
            this.fhzb_lastmonth = fhzb_lastmonth;
        }

        public HomeDataBean.Yxrl_percent_msg.Fhzb_lastmonth getFhzb_lastmonth() {
            return fhzb_lastmonth;
        }

        public void setFhzb_year(HomeDataBean.Yxrl_percent_msg.Fhzb_year fhzb_year) {
            this.fhzb_year = fhzb_year;
        }

        public HomeDataBean.Yxrl_percent_msg.Fhzb_year getFhzb_year() {
            return fhzb_year;
        }

        public void setFhzb_lastyear(HomeDataBean.Yxrl_percent_msg.Fhzb_lastyear fhzb_lastyear) {
            this.fhzb_lastyear = fhzb_lastyear;
        }

        public HomeDataBean.Yxrl_percent_msg.Fhzb_lastyear getFhzb_lastyear() {
            return fhzb_lastyear;
        }

        /**
         * Pairs a value with its percentage as two Strings. The percentage is not derived from
         * fh_value, so setting fh_value to "50" leaves fh_value_percent unchanged.
         */
        public class Fhzb_month {

            /**
             * Both fields start null, so a Fhzb_month that was created but not filled returns null
             * from both getters.
             */
            private String fh_value;
            private String fh_value_percent;

            public void setFh_value(String fh_value) {
                this.fh_value = fh_value;
            }

            public String getFh_value() {
                return fh_value;
            }

            public void setFh_value_percent(String fh_value_percent) {
                this.fh_value_percent = fh_value_percent;
            }

            public String getFh_value_percent() {
                return fh_value_percent;
            }
        }

        /**
         * Same two fields as Fhzb_month, as a separate type that can only be created through a
         * Yxrl_percent_msg instance.
         */
        public class Fhzb_lastmonth {

            private String fh_value;
            private String fh_value_percent;

            public void setFh_value(String fh_value) {
                this.fh_value = fh_value;
            }

            public String getFh_value() {
                return fh_value;
            }

            public void setFh_value_percent(String fh_value_percent) {
                this.fh_value_percent = fh_value_percent;
            }

            public String getFh_value_percent() {
                return fh_value_percent;
            }
        }

        /**
         * Same two-field layout. It is reachable from the bean only through
         * getYxrl_percent_msg().getFhzb_year(), and that chain has two links that may be null.
         */
        public class Fhzb_year {

            private String fh_value;
            private String fh_value_percent;

            public void setFh_value(String fh_value) {
                this.fh_value = fh_value;
            }

            public String getFh_value() {
                return fh_value;
            }

            public void setFh_value_percent(String fh_value_percent) {
                this.fh_value_percent = fh_value_percent;
            }

            public String getFh_value_percent() {
                return fh_value_percent;
            }
        }

        /**
         * Same two-field layout as the other three Fhzb_ classes. No code here checks that the
         * four percentages add up to anything.
         */
        public class Fhzb_lastyear {

            private String fh_value;
            private String fh_value_percent;

            public void setFh_value(String fh_value) {
                this.fh_value = fh_value;
            }

            public String getFh_value() {
                return fh_value;
            }

            /**
             * Stores the percentage text as given. A value with or without a percent sign is kept
             * exactly as it was passed.
             */
            public void setFh_value_percent(String fh_value_percent) {
                this.fh_value_percent = fh_value_percent;
            }

            public String getFh_value_percent() {
                return fh_value_percent;
            }
        }
    }
}

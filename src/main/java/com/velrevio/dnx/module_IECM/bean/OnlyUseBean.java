/*
 * Holds a tree of text values that this class and its inner classes only store and return. Every
 * field is either a String or a reference to another inner holder, and every method is a plain
 * setter or getter with no parsing, checks or defaults. The root keeps three plain strings and six
 * references to inner holders. Fh_days_msg nests a Max_fh one level further down, and
 * Yxrl_percent_msg nests four Fhzb_* holders. All holders are non-static inner classes, so code
 * that builds the tree creates the root first and then each child through its parent, e.g.
 * bean.new Fh_days_msg() and then fhDays.new Max_fh(). Nothing is computed here, so any numeric
 * meaning of a value is left to the code that reads it.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs. Getters return null for anything never set, including child holders, so a chained
 * read such as getFh_days_msg().getDay_fh() throws NullPointerException when the middle link was
 * never set.
 */
public class OnlyUseBean {

    /**
     * Kept as a String rather than a boolean, and the setter stores whatever text it is given, so
     * callers that compare it must agree on the exact spelling of its values.
     */
    private String is_pv_yd;

    /**
     * Refers to the Fh_days_msg declared directly in OnlyUseBean, not the class of the same name
     * inside Yxrl_percent_msg; the two are distinct types and are not interchangeable.
     */
    private Fh_days_msg fh_days_msg;
    /**
     * Both htrl and yxrl are stored as raw text with no conversion, so "12.5" comes back exactly
     * as "12.5", and an empty string or null is kept as given.
     */
    private String htrl;
    private String yxrl;

    /**
     * Null until setYxrl_percent_msg is called; the four Fhzb_* period holders are reachable only
     * through this reference.
     */
    private Yxrl_percent_msg yxrl_percent_msg;
    /**
     * The day, month and year holders share one field layout but are separate classes, so a
     * Fgp_month_msg cannot be stored in fgp_day_msg even though their fields match.
     */
    private Fgp_day_msg fgp_day_msg;
    private Fgp_month_msg fgp_month_msg;
    /**
     * Independent of the day and month holders; any of the three may be set or left null in any
     * order.
     */
    private Fgp_year_msg fgp_year_msg;
    //发电折标煤值
    public class Cos_cal_msg {
        /**
         * The four values are independent strings. Nothing here links the _hg values to their
         * plain counterparts or checks that any of them is numeric.
         */
        private String cos_now_month;
        private String cos_last_month;
        private String cos_now_month_hg;
        private String cos_last_month_hg;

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
     * The field shares its name with the Cos_cal_msg type, and Java resolves the name by context.
     * In setCos_cal_msg(Cos_cal_msg Cos_cal_msg), the first occurrence is the type, the second is
     * the parameter, and this.Cos_cal_msg is the field.
     */
    private Cos_cal_msg Cos_cal_msg;

    public void setIs_pv_yd(String is_pv_yd) {
        this.is_pv_yd = is_pv_yd;
    }

    public String getIs_pv_yd() {
        return is_pv_yd;
    }

    /**
     * Accessors named setCos_cal_msg/getCos_cal_msg give a JavaBeans property name of cos_cal_msg,
     * while the field itself is spelled Cos_cal_msg. A tool that binds by field name rather than
     * by accessor sees the capitalized form.
     */
    public void setCos_cal_msg(Cos_cal_msg Cos_cal_msg) {
        this.Cos_cal_msg = Cos_cal_msg;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned holder show up in
     * this bean.
     */
    public Cos_cal_msg getCos_cal_msg() {
        return Cos_cal_msg;
    }

    /**
     * Accepts only the top-level Fh_days_msg. Creating one needs an enclosing OnlyUseBean, e.g.
     * bean.new Fh_days_msg().
     */
    public void setFh_days_msg(Fh_days_msg fh_days_msg) {
        this.fh_days_msg = fh_days_msg;
    }

    public Fh_days_msg getFh_days_msg() {
        return fh_days_msg;
    }

    /**
     * Pairs a day value with a Max_fh holder; both start null and are set independently.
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
         * Accepts only OnlyUseBean.Fh_days_msg.Max_fh. The Max_fh nested in Yxrl_percent_msg has
         * the same fields but is another type, so passing it here fails at compile time.
         */
        public void setMax_fh(Max_fh max_fh) {
            this.max_fh = max_fh;
        }

        public Max_fh getMax_fh() {
            return max_fh;
        }

        /**
         * As an inner class of an inner class, an instance needs an Fh_days_msg to create it
         * (fhDays.new Max_fh()), which in turn needs an OnlyUseBean.
         */
        public class Max_fh {
            /**
             * Time and value are both text and are set separately; nothing keeps them consistent
             * with each other or checks their format.
             */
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

    public void setHtrl(String htrl) {
        this.htrl = htrl;
    }

    public String getHtrl() {
        return htrl;
    }

    /**
     * Overwrites the previous text; passing null clears it, and later reads return null.
     */
    public void setYxrl(String yxrl) {
        this.yxrl = yxrl;
    }

    public String getYxrl() {
        return yxrl;
    }

    /**
     * Replaces the whole holder. The four Fhzb_* children live inside it, so setting null drops
     * all of them at once from this bean's view.
     */
    public void setYxrl_percent_msg(Yxrl_percent_msg yxrl_percent_msg) {
        this.yxrl_percent_msg = yxrl_percent_msg;
    }

    public Yxrl_percent_msg getYxrl_percent_msg() {
        return yxrl_percent_msg;
    }

    /**
     * Each Fgp_* setter stores the reference as given, without copying, so later changes to the
     * passed holder are visible through the getter.
     */
    public void setFgp_day_msg(Fgp_day_msg fgp_day_msg) {
        this.fgp_day_msg = fgp_day_msg;
    }

    public Fgp_day_msg getFgp_day_msg() {
        return fgp_day_msg;
    }

    public void setFgp_month_msg(Fgp_month_msg fgp_month_msg) {
        this.fgp_month_msg = fgp_month_msg;
    }

    public Fgp_month_msg getFgp_month_msg() {
        return fgp_month_msg;
    }

    public void setFgp_year_msg(Fgp_year_msg fgp_year_msg) {
        this.fgp_year_msg = fgp_year_msg;
    }

    public Fgp_year_msg getFgp_year_msg() {
        return fgp_year_msg;
    }

    /**
     * Groups four holders, Fhzb_month, Fhzb_lastmonth, Fhzb_year and Fhzb_lastyear, each carrying
     * an fh_value and an fh_value_percent string. All four start null.
     */
    public class Yxrl_percent_msg {
        private Fhzb_month fhzb_month;
        private Fhzb_lastmonth fhzb_lastmonth;
        private Fhzb_year fhzb_year;
        private Fhzb_lastyear fhzb_lastyear;

        public void setFhzb_month(Fhzb_month fhzb_month) {
            this.fhzb_month = fhzb_month;
        }

        public Fhzb_month getFhzb_month() {
            return fhzb_month;
        }

        public void setFhzb_lastmonth(Fhzb_lastmonth fhzb_lastmonth) {
            this.fhzb_lastmonth = fhzb_lastmonth;
        }

        public Fhzb_lastmonth getFhzb_lastmonth() {
            return fhzb_lastmonth;
        }

        /**
         * Stores only the Fhzb_year type declared inside this class; an Fhzb_lastyear with
         * identical fields is rejected at compile time.
         */
        public void setFhzb_year(Fhzb_year fhzb_year) {
            this.fhzb_year = fhzb_year;
        }

        public Fhzb_year getFhzb_year() {
            return fhzb_year;
        }

        public void setFhzb_lastyear(Fhzb_lastyear fhzb_lastyear) {
            this.fhzb_lastyear = fhzb_lastyear;
        }

        public Fhzb_lastyear getFhzb_lastyear() {
            return fhzb_lastyear;
        }

        /**
         * Inside Yxrl_percent_msg, the simple name Max_fh means this class, not
         * OnlyUseBean.Fh_days_msg.Max_fh. Its instances are created through a Yxrl_percent_msg,
         * e.g. percent.new Max_fh().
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

        /**
         * Within Yxrl_percent_msg, this class hides the top-level Fh_days_msg, and its setMax_fh
         * accepts only the Max_fh declared just above it.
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

            public void setMax_fh(Max_fh max_fh) {
                this.max_fh = max_fh;
            }

            public Max_fh getMax_fh() {
                return max_fh;
            }

        }

        /**
         * Fhzb_month, Fhzb_lastmonth, Fhzb_year and Fhzb_lastyear declare the same two fields but
         * are separate types. Each setter on Yxrl_percent_msg therefore accepts only its own
         * class.
         */
        public class Fhzb_month {
            /**
             * Value and percent are set independently. No code here derives one from the other, so
             * a percent of "25" is kept alongside whatever fh_value was given, without any check.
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
         * Same two-field shape as Fhzb_month; creating one needs a Yxrl_percent_msg, e.g.
         * percent.new Fhzb_year().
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
         * The last of the four period holders, again with two independent text fields that start
         * null.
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

            public void setFh_value_percent(String fh_value_percent) {
                this.fh_value_percent = fh_value_percent;
            }

            public String getFh_value_percent() {
                return fh_value_percent;
            }

        }
    }

    //尖峰平谷电量及电费
    public class Fgp_day_msg {
        /**
         * All 23 fields are text. The energy, charge and scale values are not parsed, summed or
         * compared here, so totalenergy is not checked against the sum of tip, peak, peacetime and
         * low energy.
         */
        private String name;
        private String resource_typeid;
        private String totalPI;
        private String totalcharge;
        private String totalenergy;
        private String peakenergy;
        private String peakenergyscale;
        private String peakcharge;
        private String peakchargescale;
        private String lowenergy;
        private String lowenergyscale;
        private String lowcharge;
        private String lowchargescale;
        private String tipenergy;
        private String tipenergyscale;
        private String tipcharge;
        private String tipchargescale;
        private String peacetimeenergy;
        private String peacetimeenergyscale;
        private String peacetimecharge;
        private String peacetimechargescale;
        /**
         * bjj_begin and bjj_end are stored as independent strings; no ordering or format between
         * them is enforced.
         */
        private String bjj_begin;
        private String bjj_end;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setResource_typeid(String resource_typeid) {
            this.resource_typeid = resource_typeid;
        }

        public String getResource_typeid() {
            return resource_typeid;
        }

        /**
         * totalPI is set and read like the other totals, with no link to totalcharge or
         * totalenergy.
         */
        public void setTotalPI(String totalPI) {
            this.totalPI = totalPI;
        }

        public String getTotalPI() {
            return totalPI;
        }

        public void setTotalcharge(String totalcharge) {
            this.totalcharge = totalcharge;
        }

        public String getTotalcharge() {
            return totalcharge;
        }

        public void setTotalenergy(String totalenergy) {
            this.totalenergy = totalenergy;
        }

        public String getTotalenergy() {
            return totalenergy;
        }

        public void setPeakenergy(String peakenergy) {
            this.peakenergy = peakenergy;
        }

        public String getPeakenergy() {
            return peakenergy;
        }

        public void setPeakenergyscale(String peakenergyscale) {
            this.peakenergyscale = peakenergyscale;
        }

        public String getPeakenergyscale() {
            return peakenergyscale;
        }

        public void setPeakcharge(String peakcharge) {
            this.peakcharge = peakcharge;
        }

        public String getPeakcharge() {
            return peakcharge;
        }

        public void setPeakchargescale(String peakchargescale) {
            this.peakchargescale = peakchargescale;
        }

        public String getPeakchargescale() {
            return peakchargescale;
        }

        public void setLowenergy(String lowenergy) {
            this.lowenergy = lowenergy;
        }

        public String getLowenergy() {
            return lowenergy;
        }

        public void setLowenergyscale(String lowenergyscale) {
            this.lowenergyscale = lowenergyscale;
        }

        public String getLowenergyscale() {
            return lowenergyscale;
        }

        public void setLowcharge(String lowcharge) {
            this.lowcharge = lowcharge;
        }

        public String getLowcharge() {
            return lowcharge;
        }

        public void setLowchargescale(String lowchargescale) {
            this.lowchargescale = lowchargescale;
        }

        public String getLowchargescale() {
            return lowchargescale;
        }

        public void setTipenergy(String tipenergy) {
            this.tipenergy = tipenergy;
        }

        public String getTipenergy() {
            return tipenergy;
        }

        public void setTipenergyscale(String tipenergyscale) {
            this.tipenergyscale = tipenergyscale;
        }

        public String getTipenergyscale() {
            return tipenergyscale;
        }

        public void setTipcharge(String tipcharge) {
            this.tipcharge = tipcharge;
        }

        public String getTipcharge() {
            return tipcharge;
        }

        public void setTipchargescale(String tipchargescale) {
            this.tipchargescale = tipchargescale;
        }

        public String getTipchargescale() {
            return tipchargescale;
        }

        public void setPeacetimeenergy(String peacetimeenergy) {
            this.peacetimeenergy = peacetimeenergy;
        }

        public String getPeacetimeenergy() {
            return peacetimeenergy;
        }

        public void setPeacetimeenergyscale(String peacetimeenergyscale) {
            this.peacetimeenergyscale = peacetimeenergyscale;
        }

        public String getPeacetimeenergyscale() {
            return peacetimeenergyscale;
        }

        public void setPeacetimecharge(String peacetimecharge) {
            this.peacetimecharge = peacetimecharge;
        }

        public String getPeacetimecharge() {
            return peacetimecharge;
        }

        public void setPeacetimechargescale(String peacetimechargescale) {
            this.peacetimechargescale = peacetimechargescale;
        }

        public String getPeacetimechargescale() {
            return peacetimechargescale;
        }

        public void setBjj_begin(String bjj_begin) {
            this.bjj_begin = bjj_begin;
        }

        public String getBjj_begin() {
            return bjj_begin;
        }

        public void setBjj_end(String bjj_end) {
            this.bjj_end = bjj_end;
        }

        public String getBjj_end() {
            return bjj_end;
        }

    }

    /**
     * Has the same 23-field layout as Fgp_day_msg. A field added to one of the three Fgp_* classes
     * does not appear in the others unless it is added there too.
     */
    public class Fgp_month_msg {
        private String name;
        private String resource_typeid;
        private String totalPI;
        private String totalcharge;
        private String totalenergy;
        private String peakenergy;
        private String peakenergyscale;
        private String peakcharge;
        private String peakchargescale;
        private String lowenergy;
        private String lowenergyscale;
        private String lowcharge;
        private String lowchargescale;
        private String tipenergy;
        private String tipenergyscale;
        private String tipcharge;
        private String tipchargescale;
        private String peacetimeenergy;
        private String peacetimeenergyscale;
        private String peacetimecharge;
        private String peacetimechargescale;
        private String bjj_begin;
        private String bjj_end;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setResource_typeid(String resource_typeid) {
            this.resource_typeid = resource_typeid;
        }

        public String getResource_typeid() {
            return resource_typeid;
        }

        public void setTotalPI(String totalPI) {
            this.totalPI = totalPI;
        }

        public String getTotalPI() {
            return totalPI;
        }

        public void setTotalcharge(String totalcharge) {
            this.totalcharge = totalcharge;
        }

        public String getTotalcharge() {
            return totalcharge;
        }

        public void setTotalenergy(String totalenergy) {
            this.totalenergy = totalenergy;
        }

        public String getTotalenergy() {
            return totalenergy;
        }

        public void setPeakenergy(String peakenergy) {
            this.peakenergy = peakenergy;
        }

        public String getPeakenergy() {
            return peakenergy;
        }

        public void setPeakenergyscale(String peakenergyscale) {
            this.peakenergyscale = peakenergyscale;
        }

        public String getPeakenergyscale() {
            return peakenergyscale;
        }

        public void setPeakcharge(String peakcharge) {
            this.peakcharge = peakcharge;
        }

        public String getPeakcharge() {
            return peakcharge;
        }

        public void setPeakchargescale(String peakchargescale) {
            this.peakchargescale = peakchargescale;
        }

        public String getPeakchargescale() {
            return peakchargescale;
        }

        public void setLowenergy(String lowenergy) {
            this.lowenergy = lowenergy;
        }

        public String getLowenergy() {
            return lowenergy;
        }

        public void setLowenergyscale(String lowenergyscale) {
            this.lowenergyscale = lowenergyscale;
        }

        public String getLowenergyscale() {
            return lowenergyscale;
        }

        public void setLowcharge(String lowcharge) {
            this.lowcharge = lowcharge;
        }

        public String getLowcharge() {
            return lowcharge;
        }

        public void setLowchargescale(String lowchargescale) {
            this.lowchargescale = lowchargescale;
        }

        public String getLowchargescale() {
            return lowchargescale;
        }

        public void setTipenergy(String tipenergy) {
            this.tipenergy = tipenergy;
        }

        public String getTipenergy() {
            return tipenergy;
        }

        public void setTipenergyscale(String tipenergyscale) {
            this.tipenergyscale = tipenergyscale;
        }

        public String getTipenergyscale() {
            return tipenergyscale;
        }

        public void setTipcharge(String tipcharge) {
            this.tipcharge = tipcharge;
        }

        public String getTipcharge() {
            return tipcharge;
        }

        public void setTipchargescale(String tipchargescale) {
            this.tipchargescale = tipchargescale;
        }

        public String getTipchargescale() {
            return tipchargescale;
        }

        public void setPeacetimeenergy(String peacetimeenergy) {
            this.peacetimeenergy = peacetimeenergy;
        }

        public String getPeacetimeenergy() {
            return peacetimeenergy;
        }

        public void setPeacetimeenergyscale(String peacetimeenergyscale) {
            this.peacetimeenergyscale = peacetimeenergyscale;
        }

        public String getPeacetimeenergyscale() {
            return peacetimeenergyscale;
        }

        public void setPeacetimecharge(String peacetimecharge) {
            this.peacetimecharge = peacetimecharge;
        }

        public String getPeacetimecharge() {
            return peacetimecharge;
        }

        public void setPeacetimechargescale(String peacetimechargescale) {
            this.peacetimechargescale = peacetimechargescale;
        }

        public String getPeacetimechargescale() {
            return peacetimechargescale;
        }

        public void setBjj_begin(String bjj_begin) {
            this.bjj_begin = bjj_begin;
        }

        public String getBjj_begin() {
            return bjj_begin;
        }

        public void setBjj_end(String bjj_end) {
            this.bjj_end = bjj_end;
        }

        public String getBjj_end() {
            return bjj_end;
        }

    }

    /**
     * A third copy of the Fgp_* layout. Code that fills the three can use the same sequence of set
     * calls on each, but it cannot hold them in one shared variable type.
     */
    public class Fgp_year_msg {
        private String name;
        private String resource_typeid;
        private String totalPI;
        private String totalcharge;
        private String totalenergy;
        private String peakenergy;
        private String peakenergyscale;
        private String peakcharge;
        private String peakchargescale;
        private String lowenergy;
        private String lowenergyscale;
        private String lowcharge;
        private String lowchargescale;
        private String tipenergy;
        private String tipenergyscale;
        private String tipcharge;
        private String tipchargescale;
        private String peacetimeenergy;
        private String peacetimeenergyscale;
        private String peacetimecharge;
        private String peacetimechargescale;
        private String bjj_begin;
        private String bjj_end;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setResource_typeid(String resource_typeid) {
            this.resource_typeid = resource_typeid;
        }

        public String getResource_typeid() {
            return resource_typeid;
        }

        public void setTotalPI(String totalPI) {
            this.totalPI = totalPI;
        }

        public String getTotalPI() {
            return totalPI;
        }

        public void setTotalcharge(String totalcharge) {
            this.totalcharge = totalcharge;
        }

        public String getTotalcharge() {
            return totalcharge;
        }

        public void setTotalenergy(String totalenergy) {
            this.totalenergy = totalenergy;
        }

        public String getTotalenergy() {
            return totalenergy;
        }

        public void setPeakenergy(String peakenergy) {
            this.peakenergy = peakenergy;
        }

        public String getPeakenergy() {
            return peakenergy;
        }

        public void setPeakenergyscale(String peakenergyscale) {
            this.peakenergyscale = peakenergyscale;
        }

        public String getPeakenergyscale() {
            return peakenergyscale;
        }

        public void setPeakcharge(String peakcharge) {
            this.peakcharge = peakcharge;
        }

        public String getPeakcharge() {
            return peakcharge;
        }

        public void setPeakchargescale(String peakchargescale) {
            this.peakchargescale = peakchargescale;
        }

        public String getPeakchargescale() {
            return peakchargescale;
        }

        public void setLowenergy(String lowenergy) {
            this.lowenergy = lowenergy;
        }

        public String getLowenergy() {
            return lowenergy;
        }

        public void setLowenergyscale(String lowenergyscale) {
            this.lowenergyscale = lowenergyscale;
        }

        public String getLowenergyscale() {
            return lowenergyscale;
        }

        public void setLowcharge(String lowcharge) {
            this.lowcharge = lowcharge;
        }

        public String getLowcharge() {
            return lowcharge;
        }

        public void setLowchargescale(String lowchargescale) {
            this.lowchargescale = lowchargescale;
        }

        public String getLowchargescale() {
            return lowchargescale;
        }

        public void setTipenergy(String tipenergy) {
            this.tipenergy = tipenergy;
        }

        public String getTipenergy() {
            return tipenergy;
        }

        public void setTipenergyscale(String tipenergyscale) {
            this.tipenergyscale = tipenergyscale;
        }

        public String getTipenergyscale() {
            return tipenergyscale;
        }

        public void setTipcharge(String tipcharge) {
            this.tipcharge = tipcharge;
        }

        public String getTipcharge() {
            return tipcharge;
        }

        public void setTipchargescale(String tipchargescale) {
            this.tipchargescale = tipchargescale;
        }

        public String getTipchargescale() {
            return tipchargescale;
        }

        public void setPeacetimeenergy(String peacetimeenergy) {
            this.peacetimeenergy = peacetimeenergy;
        }

        public String getPeacetimeenergy() {
            return peacetimeenergy;
        }

        public void setPeacetimeenergyscale(String peacetimeenergyscale) {
            this.peacetimeenergyscale = peacetimeenergyscale;
        }

        public String getPeacetimeenergyscale() {
            return peacetimeenergyscale;
        }

        public void setPeacetimecharge(String peacetimecharge) {
            this.peacetimecharge = peacetimecharge;
        }

        public String getPeacetimecharge() {
            return peacetimecharge;
        }

        public void setPeacetimechargescale(String peacetimechargescale) {
            this.peacetimechargescale = peacetimechargescale;
        }

        public String getPeacetimechargescale() {
            return peacetimechargescale;
        }

        public void setBjj_begin(String bjj_begin) {
            this.bjj_begin = bjj_begin;
        }

        public String getBjj_begin() {
            return bjj_begin;
        }

        /**
         * Like every setter here, it overwrites the previous value without returning it; passing
         * null clears the field.
         */
        public void setBjj_end(String bjj_end) {
            this.bjj_end = bjj_end;
        }

        public String getBjj_end() {
            return bjj_end;
        }

    }

}

/*
 * Holds twenty-one string values grouped by day, month and year, filled through its setters and
 * read back through the matching getters. Each period has a use, a buy and a 3 entry, and each of
 * those has a parallel _money entry. money_day, money_month and money_year add one more value per
 * period. No field is computed from another: the class stores whatever text a caller sets, so
 * nothing ties the money fields to their counterparts or the three periods to one another.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * Every field starts as null and no setter checks or trims its input, so parsing into numbers and
 * handling null or empty text fall to the code that reads these values.
 */
public class PieDataBean {
    private String day_use;

    private String day_buy;

    private String day_3;

    private String month_use;

    private String month_buy;

    private String month_3;

    private String year_use;

    private String year_buy;

    private String year_3;

    /**
     * The _money fields mirror the first nine fields one for one, in the same day, month, year and
     * use, buy, 3 order. Setting one side leaves its partner on the other side unchanged.
     */
    private String day_use_money;

    private String day_buy_money;

    private String day_3_money;

    private String month_use_money;

    private String month_buy_money;

    private String month_3_money;

    private String year_use_money;

    private String year_buy_money;

    private String year_3_money;

    /**
     * These three put money_ first, the reverse of the fields above, so their accessors are
     * getMoney_day and setMoney_day rather than a _money suffix. Code that looks them up by name
     * must use these exact spellings.
     */
    private String money_day;

    private String money_month;

    private String money_year;

    public String getDay_use_money() {
        return day_use_money;
    }

    public void setDay_use_money(String day_use_money) {
        this.day_use_money = day_use_money;
    }

    public String getDay_buy_money() {
        return day_buy_money;
    }

    public void setDay_buy_money(String day_buy_money) {
        this.day_buy_money = day_buy_money;
    }

    public String getDay_3_money() {
        return day_3_money;
    }

    public void setDay_3_money(String day_3_money) {
        this.day_3_money = day_3_money;
    }

    public String getMonth_use_money() {
        return month_use_money;
    }

    public void setMonth_use_money(String month_use_money) {
        this.month_use_money = month_use_money;
    }

    public String getMonth_buy_money() {
        return month_buy_money;
    }

    public void setMonth_buy_money(String month_buy_money) {
        this.month_buy_money = month_buy_money;
    }

    public String getMonth_3_money() {
        return month_3_money;
    }

    public void setMonth_3_money(String month_3_money) {
        this.month_3_money = month_3_money;
    }

    public String getYear_use_money() {
        return year_use_money;
    }

    public void setYear_use_money(String year_use_money) {
        this.year_use_money = year_use_money;
    }

    public String getYear_buy_money() {
        return year_buy_money;
    }

    public void setYear_buy_money(String year_buy_money) {
        this.year_buy_money = year_buy_money;
    }

    public String getYear_3_money() {
        return year_3_money;
    }

    public void setYear_3_money(String year_3_money) {
        this.year_3_money = year_3_money;
    }

    public String getDay_use() {
        return day_use;
    }

    public void setDay_use(String day_use) {
        this.day_use = day_use;
    }

    public String getDay_buy() {
        return day_buy;
    }

    public void setDay_buy(String day_buy) {
        this.day_buy = day_buy;
    }

    public String getDay_3() {
        return day_3;
    }

    public void setDay_3(String day_3) {
        this.day_3 = day_3;
    }

    public String getMonth_use() {
        return month_use;
    }

    public void setMonth_use(String month_use) {
        this.month_use = month_use;
    }

    public String getMonth_buy() {
        return month_buy;
    }

    public void setMonth_buy(String month_buy) {
        this.month_buy = month_buy;
    }

    public String getMonth_3() {
        return month_3;
    }

    public void setMonth_3(String month_3) {
        this.month_3 = month_3;
    }

    public String getYear_use() {
        return year_use;
    }

    public void setYear_use(String year_use) {
        this.year_use = year_use;
    }

    public String getYear_buy() {
        return year_buy;
    }

    public void setYear_buy(String year_buy) {
        this.year_buy = year_buy;
    }

    public String getYear_3() {
        return year_3;
    }

    public void setYear_3(String year_3) {
        this.year_3 = year_3;
    }

    public String getMoney_day() {
        return money_day;
    }

    public void setMoney_day(String money_day) {
        this.money_day = money_day;
    }

    public String getMoney_month() {
        return money_month;
    }

    public void setMoney_month(String money_month) {
        this.money_month = money_month;
    }

    public String getMoney_year() {
        return money_year;
    }

    public void setMoney_year(String money_year) {
        this.money_year = money_year;
    }

}

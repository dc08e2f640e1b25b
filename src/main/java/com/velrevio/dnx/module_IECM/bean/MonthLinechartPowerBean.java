/*
 * Holds up to thirty-one per-day power values for one month, each as an independent String slot
 * numbered 1 to 31 with its own getter and setter. The class does no parsing, conversion,
 * validation or computation: whatever text a caller sets is returned unchanged by the matching
 * getter, and every slot is null until set. Slots are reached only by name, so there is no indexed
 * access and no link between slots; totals or ordering must be handled by callers.
 */
package com.velrevio.dnx.module_IECM.bean;

public class MonthLinechartPowerBean {
    /**
     * One field per day number; slot n is read and written only through getDayPowerN and
     * setDayPowerN. Days past the end of a shorter month are simply never set, so for a 30-day
     * month dayPower31 keeps its default null.
     */
    private String dayPower1;
    private String dayPower2;
    private String dayPower3;
    private String dayPower4;
    private String dayPower5;
    private String dayPower6;
    private String dayPower7;
    private String dayPower8;
    private String dayPower9;
    private String dayPower10;
    private String dayPower11;
    private String dayPower12;
    private String dayPower13;
    private String dayPower14;
    private String dayPower15;
    private String dayPower16;
    private String dayPower17;
    private String dayPower18;
    private String dayPower19;
    private String dayPower20;
    private String dayPower21;
    private String dayPower22;
    private String dayPower23;
    private String dayPower24;
    private String dayPower25;
    private String dayPower26;
    private String dayPower27;
    private String dayPower28;
    private String dayPower29;
    private String dayPower30;
    private String dayPower31;

    /**
     * Returns the stored value for day 1 as-is, which is null if setDayPower1 was never called;
     * callers that parse it as a number must handle null and non-numeric text themselves.
     */
    public String getDayPower1() {
        return dayPower1;
    }

    /**
     * Stores the reference given, including null or an empty string, with no check; a later call
     * replaces the previous value, so the last write for a day wins.
     */
    public void setDayPower1(String dayPower1) {
        this.dayPower1 = dayPower1;
    }

    public String getDayPower2() {
        return dayPower2;
    }

    public void setDayPower2(String dayPower2) {
        this.dayPower2 = dayPower2;
    }

    public String getDayPower3() {
        return dayPower3;
    }

    public void setDayPower3(String dayPower3) {
        this.dayPower3 = dayPower3;
    }

    public String getDayPower4() {
        return dayPower4;
    }

    public void setDayPower4(String dayPower4) {
        this.dayPower4 = dayPower4;
    }

    public String getDayPower5() {
        return dayPower5;
    }

    public void setDayPower5(String dayPower5) {
        this.dayPower5 = dayPower5;
    }

    public String getDayPower6() {
        return dayPower6;
    }

    public void setDayPower6(String dayPower6) {
        this.dayPower6 = dayPower6;
    }

    public String getDayPower7() {
        return dayPower7;
    }

    public void setDayPower7(String dayPower7) {
        this.dayPower7 = dayPower7;
    }

    public String getDayPower8() {
        return dayPower8;
    }

    public void setDayPower8(String dayPower8) {
        this.dayPower8 = dayPower8;
    }

    public String getDayPower9() {
        return dayPower9;
    }

    public void setDayPower9(String dayPower9) {
        this.dayPower9 = dayPower9;
    }

    /**
     * Names are unpadded: day 1 is getDayPower1, not getDayPower01, and day 10 is getDayPower10;
     * code that builds accessor names from a day number must follow this form.
     */
    public String getDayPower10() {
        return dayPower10;
    }

    public void setDayPower10(String dayPower10) {
        this.dayPower10 = dayPower10;
    }

    public String getDayPower11() {
        return dayPower11;
    }

    public void setDayPower11(String dayPower11) {
        this.dayPower11 = dayPower11;
    }

    public String getDayPower12() {
        return dayPower12;
    }

    public void setDayPower12(String dayPower12) {
        this.dayPower12 = dayPower12;
    }

    public String getDayPower13() {
        return dayPower13;
    }

    public void setDayPower13(String dayPower13) {
        this.dayPower13 = dayPower13;
    }

    public String getDayPower14() {
        return dayPower14;
    }

    public void setDayPower14(String dayPower14) {
        this.dayPower14 = dayPower14;
    }

    public String getDayPower15() {
        return dayPower15;
    }

    public void setDayPower15(String dayPower15) {
        this.dayPower15 = dayPower15;
    }

    public String getDayPower16() {
        return dayPower16;
    }

    public void setDayPower16(String dayPower16) {
        this.dayPower16 = dayPower16;
    }

    public String getDayPower17() {
        return dayPower17;
    }

    public void setDayPower17(String dayPower17) {
        this.dayPower17 = dayPower17;
    }

    public String getDayPower18() {
        return dayPower18;
    }

    public void setDayPower18(String dayPower18) {
        this.dayPower18 = dayPower18;
    }

    public String getDayPower19() {
        return dayPower19;
    }

    public void setDayPower19(String dayPower19) {
        this.dayPower19 = dayPower19;
    }

    public String getDayPower20() {
        return dayPower20;
    }

    public void setDayPower20(String dayPower20) {
        this.dayPower20 = dayPower20;
    }

    public String getDayPower21() {
        return dayPower21;
    }

    public void setDayPower21(String dayPower21) {
        this.dayPower21 = dayPower21;
    }

    public String getDayPower22() {
        return dayPower22;
    }

    public void setDayPower22(String dayPower22) {
        this.dayPower22 = dayPower22;
    }

    public String getDayPower23() {
        return dayPower23;
    }

    public void setDayPower23(String dayPower23) {
        this.dayPower23 = dayPower23;
    }

    public String getDayPower24() {
        return dayPower24;
    }

    public void setDayPower24(String dayPower24) {
        this.dayPower24 = dayPower24;
    }

    /**
     * Days 29 to 31 exist only in some months, and nothing here knows the month length, so for
     * February of a non-leap year these three slots stay null unless a caller sets them anyway.
     */
    public String getDayPower25() {
        return dayPower25;
    }

    public void setDayPower25(String dayPower25) {
        this.dayPower25 = dayPower25;
    }

    public String getDayPower26() {
        return dayPower26;
    }

    public void setDayPower26(String dayPower26) {
        this.dayPower26 = dayPower26;
    }

    public String getDayPower27() {
        return dayPower27;
    }

    public void setDayPower27(String dayPower27) {
        this.dayPower27 = dayPower27;
    }

    public String getDayPower28() {
        return dayPower28;
    }

    public void setDayPower28(String dayPower28) {
        this.dayPower28 = dayPower28;
    }

    /**
     * No slot falls back to another: if day 30 is unset, its getter returns null even when days 29
     * and 31 hold values.
     */
    public String getDayPower29() {
        return dayPower29;
    }

    public void setDayPower29(String dayPower29) {
        this.dayPower29 = dayPower29;
    }

    public String getDayPower30() {
        return dayPower30;
    }

    public void setDayPower30(String dayPower30) {
        this.dayPower30 = dayPower30;
    }

    public String getDayPower31() {
        return dayPower31;
    }

    /**
     * Last slot; a day number above 31 has no field here, so any such value has nowhere to go and
     * must be dropped or stored elsewhere by the caller.
     */
    public void setDayPower31(String dayPower31) {
        this.dayPower31 = dayPower31;
    }
}

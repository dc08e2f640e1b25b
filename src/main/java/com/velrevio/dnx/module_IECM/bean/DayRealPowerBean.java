/*
 * Holds twenty-four string readings in fields numbered 0 to 23, each reached only through its own
 * getter and setter pair, so callers name a slot in the method name rather than pass an index.
 * Nothing converts, validates or relates the slots to one another; every value is stored and
 * returned as the exact reference it was given.
 */
package com.velrevio.dnx.module_IECM.bean;

public class DayRealPowerBean {

    /**
     * Each slot starts as null and stays null until its setter runs, so readers of any slot must
     * handle null as well as non-numeric text, since the type is String.
     */
    private String realPower0;
    private String realPower1;
    private String realPower2;
    private String realPower3;
    private String realPower4;
    private String realPower5;
    private String realPower6;
    private String realPower7;
    private String realPower8;
    private String realPower9;
    private String realPower10;
    private String realPower11;
    private String realPower12;
    private String realPower13;
    private String realPower14;
    private String realPower15;
    private String realPower16;
    private String realPower17;
    private String realPower18;
    private String realPower19;
    private String realPower20;
    private String realPower21;
    private String realPower22;
    private String realPower23;

    /**
     * The explicit no-argument constructor sets nothing, leaving all twenty-four slots null;
     * filling the bean means calling the setters one by one.
     */
    public DayRealPowerBean() {
    }

    /**
     * Returns the stored reference directly, with no default substituted when the slot was never
     * set.
     */
    public String getRealPower0() {
        return realPower0;
    }

    /**
     * Overwrites the slot unconditionally; passing null clears it, and repeated calls keep only
     * the last value.
     */
    public void setRealPower0(String realPower0) {
        this.realPower0 = realPower0;
    }

    public String getRealPower1() {
        return realPower1;
    }

    public void setRealPower1(String realPower1) {
        this.realPower1 = realPower1;
    }

    public String getRealPower2() {
        return realPower2;
    }

    public void setRealPower2(String realPower2) {
        this.realPower2 = realPower2;
    }

    public String getRealPower3() {
        return realPower3;
    }

    public void setRealPower3(String realPower3) {
        this.realPower3 = realPower3;
    }

    public String getRealPower4() {
        return realPower4;
    }

    public void setRealPower4(String realPower4) {
        this.realPower4 = realPower4;
    }

    public String getRealPower5() {
        return realPower5;
    }

    public void setRealPower5(String realPower5) {
        this.realPower5 = realPower5;
    }

    public String getRealPower6() {
        return realPower6;
    }

    public void setRealPower6(String realPower6) {
        this.realPower6 = realPower6;
    }

    public String getRealPower7() {
        return realPower7;
    }

    public void setRealPower7(String realPower7) {
        this.realPower7 = realPower7;
    }

    public String getRealPower8() {
        return realPower8;
    }

    public void setRealPower8(String realPower8) {
        this.realPower8 = realPower8;
    }

    public String getRealPower9() {
        return realPower9;
    }

    public void setRealPower9(String realPower9) {
        this.realPower9 = realPower9;
    }

    /**
     * Slots 10 to 23 follow the same pattern as 0 to 9; adding or removing a slot means adding or
     * removing a field plus its getter and setter, because no array or loop ties them together.
     */
    public String getRealPower10() {
        return realPower10;
    }

    public void setRealPower10(String realPower10) {
        this.realPower10 = realPower10;
    }

    public String getRealPower11() {
        return realPower11;
    }

    public void setRealPower11(String realPower11) {
        this.realPower11 = realPower11;
    }

    public String getRealPower12() {
        return realPower12;
    }

    public void setRealPower12(String realPower12) {
        this.realPower12 = realPower12;
    }

    public String getRealPower13() {
        return realPower13;
    }

    public void setRealPower13(String realPower13) {
        this.realPower13 = realPower13;
    }

    public String getRealPower14() {
        return realPower14;
    }

    public void setRealPower14(String realPower14) {
        this.realPower14 = realPower14;
    }

    public String getRealPower15() {
        return realPower15;
    }

    public void setRealPower15(String realPower15) {
        this.realPower15 = realPower15;
    }

    public String getRealPower16() {
        return realPower16;
    }

    public void setRealPower16(String realPower16) {
        this.realPower16 = realPower16;
    }

    public String getRealPower17() {
        return realPower17;
    }

    public void setRealPower17(String realPower17) {
        this.realPower17 = realPower17;
    }

    public String getRealPower18() {
        return realPower18;
    }

    public void setRealPower18(String realPower18) {
        this.realPower18 = realPower18;
    }

    public String getRealPower19() {
        return realPower19;
    }

    public void setRealPower19(String realPower19) {
        this.realPower19 = realPower19;
    }

    public String getRealPower20() {
        return realPower20;
    }

    public void setRealPower20(String realPower20) {
        this.realPower20 = realPower20;
    }

    public String getRealPower21() {
        return realPower21;
    }

    public void setRealPower21(String realPower21) {
        this.realPower21 = realPower21;
    }

    public String getRealPower22() {
        return realPower22;
    }

    public void setRealPower22(String realPower22) {
        this.realPower22 = realPower22;
    }

    /**
     * Slot 23 is the last field, so a caller walking the slots in order has twenty-four getters to
     * call, from getRealPower0 through this one.
     */
    public String getRealPower23() {
        return realPower23;
    }

    /**
     * Like every other setter here, it keeps the exact reference given, with no trimming or
     * parsing.
     */
    public void setRealPower23(String realPower23) {
        this.realPower23 = realPower23;
    }
}

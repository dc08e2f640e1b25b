/*
 * Holds a day's energy readings as 24 separate string fields, one per hour slot, each with its own
 * getter and setter. The number in a field's name is the hour its slot starts, so realEnergyN
 * covers hour N to N+1, and the set runs from realEnergy0 through realEnergy23. There is no array,
 * loop or total here, and no indexed access, so each hour is reached only through its own named
 * accessor, 48 in all.
 */
package com.velrevio.dnx.module_IECM.bean;

public class DayRealEnergyBean {
    /**
     * The number is the hour the slot starts, so a reading for 09:00 to 10:00 goes in realEnergy9,
     * not realEnergy10.
     */
    private String realEnergy0; //0-1点电量
    private String realEnergy1; //1-2点电量
    private String realEnergy2; //2-3点电量
    private String realEnergy3; //3-4点电量
    private String realEnergy4; //4-5点电量
    private String realEnergy5; //5-6点电量
    private String realEnergy6; //6-7点电量
    private String realEnergy7; //7-8点电量
    private String realEnergy8; //8-9点电量
    private String realEnergy9; //9-10点电量
    private String realEnergy10; //10-11点电量
    private String realEnergy11; //11-12点电量
    private String realEnergy12; //12-13点电量
    private String realEnergy13; //13-14点电量
    private String realEnergy14; //14-15点电量
    private String realEnergy15; //15-16点电量
    private String realEnergy16; //16-17点电量
    private String realEnergy17; //17-18点电量
    private String realEnergy18; //18-19点电量
    private String realEnergy19; //19-20点电量
    private String realEnergy20; //20-21点电量
    private String realEnergy21; //21-22点电量
    private String realEnergy22; //22-23点电量
    /**
     * The last slot ends at 24, the midnight that closes the day, so the 24 fields cover the full
     * day and there is no realEnergy24.
     */
    private String realEnergy23; //23-24点电量

    /**
     * Each getter returns the stored string unchanged, or null if its setter was never called, so
     * a caller reading all 24 hours must handle missing slots one by one.
     */
    public String getRealEnergy0() {
        return realEnergy0;
    }

    /**
     * Setters accept any string with no numeric check, so bad text is kept as it is and shows up
     * only when a caller parses it.
     */
    public void setRealEnergy0(String realEnergy0) {
        this.realEnergy0 = realEnergy0;
    }

    public String getRealEnergy1() {
        return realEnergy1;
    }

    public void setRealEnergy1(String realEnergy1) {
        this.realEnergy1 = realEnergy1;
    }

    public String getRealEnergy2() {
        return realEnergy2;
    }

    public void setRealEnergy2(String realEnergy2) {
        this.realEnergy2 = realEnergy2;
    }

    public String getRealEnergy3() {
        return realEnergy3;
    }

    public void setRealEnergy3(String realEnergy3) {
        this.realEnergy3 = realEnergy3;
    }

    public String getRealEnergy4() {
        return realEnergy4;
    }

    public void setRealEnergy4(String realEnergy4) {
        this.realEnergy4 = realEnergy4;
    }

    public String getRealEnergy5() {
        return realEnergy5;
    }

    public void setRealEnergy5(String realEnergy5) {
        this.realEnergy5 = realEnergy5;
    }

    public String getRealEnergy6() {
        return realEnergy6;
    }

    public void setRealEnergy6(String realEnergy6) {
        this.realEnergy6 = realEnergy6;
    }

    public String getRealEnergy7() {
        return realEnergy7;
    }

    public void setRealEnergy7(String realEnergy7) {
        this.realEnergy7 = realEnergy7;
    }

    public String getRealEnergy8() {
        return realEnergy8;
    }

    public void setRealEnergy8(String realEnergy8) {
        this.realEnergy8 = realEnergy8;
    }

    public String getRealEnergy9() {
        return realEnergy9;
    }

    public void setRealEnergy9(String realEnergy9) {
        this.realEnergy9 = realEnergy9;
    }

    public String getRealEnergy10() {
        return realEnergy10;
    }

    public void setRealEnergy10(String realEnergy10) {
        this.realEnergy10 = realEnergy10;
    }

    /**
     * realEnergy11 covers 11 to 12 and realEnergy12 covers 12 to 13, so the morning half of the
     * day is slots 0 to 11 and the afternoon half is slots 12 to 23.
     */
    public String getRealEnergy11() {
        return realEnergy11;
    }

    public void setRealEnergy11(String realEnergy11) {
        this.realEnergy11 = realEnergy11;
    }

    public String getRealEnergy12() {
        return realEnergy12;
    }

    public void setRealEnergy12(String realEnergy12) {
        this.realEnergy12 = realEnergy12;
    }

    public String getRealEnergy13() {
        return realEnergy13;
    }

    public void setRealEnergy13(String realEnergy13) {
        this.realEnergy13 = realEnergy13;
    }

    public String getRealEnergy14() {
        return realEnergy14;
    }

    public void setRealEnergy14(String realEnergy14) {
        this.realEnergy14 = realEnergy14;
    }

    public String getRealEnergy15() {
        return realEnergy15;
    }

    public void setRealEnergy15(String realEnergy15) {
        this.realEnergy15 = realEnergy15;
    }

    public String getRealEnergy16() {
        return realEnergy16;
    }

    public void setRealEnergy16(String realEnergy16) {
        this.realEnergy16 = realEnergy16;
    }

    public String getRealEnergy17() {
        return realEnergy17;
    }

    public void setRealEnergy17(String realEnergy17) {
        this.realEnergy17 = realEnergy17;
    }

    public String getRealEnergy18() {
        return realEnergy18;
    }

    public void setRealEnergy18(String realEnergy18) {
        this.realEnergy18 = realEnergy18;
    }

    public String getRealEnergy19() {
        return realEnergy19;
    }

    public void setRealEnergy19(String realEnergy19) {
        this.realEnergy19 = realEnergy19;
    }

    public String getRealEnergy20() {
        return realEnergy20;
    }

    public void setRealEnergy20(String realEnergy20) {
        this.realEnergy20 = realEnergy20;
    }

    public String getRealEnergy21() {
        return realEnergy21;
    }

    public void setRealEnergy21(String realEnergy21) {
        this.realEnergy21 = realEnergy21;
    }

    public String getRealEnergy22() {
        return realEnergy22;
    }

    public void setRealEnergy22(String realEnergy22) {
        this.realEnergy22 = realEnergy22;
    }

    /**
     * Final getter, for the 23 to 24 slot. The sum of all 24 hourly values from realEnergy0
     * through realEnergy23 is the day's energy, but no method here computes it.
     */
    public String getRealEnergy23() {
        return realEnergy23;
    }

    /**
     * Last setter. Together with the other 23 setters it fills the whole day, and nothing here
     * requires them to be called in hour order.
     */
    public void setRealEnergy23(String realEnergy23) {
        this.realEnergy23 = realEnergy23;
    }
}

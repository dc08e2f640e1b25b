/*
 * Carries nine numeric figures, eight doubles and one int, each behind a getter and setter with no
 * checks or derived values.
 */
package com.velrevio.dnx.module_IECM.bean;

public class EnergyUsingInfoBean {
    /**
     * Being primitives, every field starts at 0 or 0.0, so a reader cannot tell a value that was
     * never set from a real zero; there is no null to signal absence.
     */
    private  double curDayMaxPower;
    private  double lastDayMaxPower;
    private double curDayEnergy;
    private double yesterdayEnergy;
    /**
     * alarmNum is an int, so fractional input must be converted by the caller before setting it.
     */
    private  int alarmNum;
    private double curMonthEnergy;
    private double lastMonthEnergy;
    private double yearEnergy;
    private double curMonthMaxPower;

    public double getCurDayEnergy() {
        return curDayEnergy;
    }

    /**
     * Setters store the value as given, so negative or NaN inputs pass through unchanged; nothing
     * ties the day, month and year figures together, so the year value need not equal any sum of
     * the others.
     */
    public void setCurDayEnergy(double curDayEnergy) {
        this.curDayEnergy = curDayEnergy;
    }

    public double getYesterdayEnergy() {
        return yesterdayEnergy;
    }

    public void setYesterdayEnergy(double yesterdayEnergy) {
        this.yesterdayEnergy = yesterdayEnergy;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    public double getCurMonthEnergy() {
        return curMonthEnergy;
    }

    public void setCurMonthEnergy(double curMonthEnergy) {
        this.curMonthEnergy = curMonthEnergy;
    }

    public double getLastMonthEnergy() {
        return lastMonthEnergy;
    }

    public void setLastMonthEnergy(double lastMonthEnergy) {
        this.lastMonthEnergy = lastMonthEnergy;
    }

    public double getYearEnergy() {
        return yearEnergy;
    }

    public void setYearEnergy(double yearEnergy) {
        this.yearEnergy = yearEnergy;
    }

    public double getCurDayMaxPower() {
        return curDayMaxPower;
    }

    public void setCurDayMaxPower(double curDayMaxPower) {
        this.curDayMaxPower = curDayMaxPower;
    }

    public double getLastDayMaxPower() {
        return lastDayMaxPower;
    }

    public void setLastDayMaxPower(double lastDayMaxPower) {
        this.lastDayMaxPower = lastDayMaxPower;
    }

    public double getCurMonthMaxPower() {
        return curMonthMaxPower;
    }

    public void setCurMonthMaxPower(double curMonthMaxPower) {
        this.curMonthMaxPower = curMonthMaxPower;
    }

}

/*
 * Holds one device's identifier plus fourteen string readings, offers the readings by column index
 * through get, and can be sent through an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel must handle the same fifteen strings in the same order, because a Parcel
 * carries values by position, not by name. The identifier is parcelled but has no column index in
 * get.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MonitorSiteBean implements Parcelable {


    /**
     * Starts null like the other fields; it is written first to the parcel and read first back.
     */
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the value shown in the given column; unknown columns give an empty string.
     */
    public String get(int position) {
        // Column order here matches the field order below; for example get(0) gives deviceName,
        // get(5) gives Ua and get(13) gives Ic, while get(14) or get(-1) falls to the default.
        // Adding a column means a new case here as well as parcel changes.
        switch (position) {
            case 0:
                return deviceName;
            case 1:
                return power;
            case 2:
                return powerFactor;
            case 3:
                return dayElec;
            case 4:
                return monthElec;
            case 5:
                return Ua;
            case 6:
                return Ub;
            case 7:
                return Uc;
            case 8:
                return Uab;
            case 9:
                return Ubc;
            case 10:
                return Uca;
            case 11:
                return Ia;
            case 12:
                return Ib;
            case 13:
                return Ic;
            default:
                return "";
        }
    }

    /**
     * Fourteen reading fields, indexed 0 to 13 by get; all are strings starting null, so get can
     * return null for a known column as well as the empty string for an unknown one.
     */
    private String deviceName;
    private String power;
    private String powerFactor;
    private String dayElec;
    private String monthElec;
    private String Ua;
    private String Ub;
    private String Uc;
    private String Uab;
    private String Ubc;
    private String Uca;
    private String Ia;
    private String Ib;
    private String Ic;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public String getDayElec() {
        return dayElec;
    }

    public void setDayElec(String dayElec) {
        this.dayElec = dayElec;
    }

    public String getMonthElec() {
        return monthElec;
    }

    public void setMonthElec(String monthElec) {
        this.monthElec = monthElec;
    }

    public String getUa() {
        return Ua;
    }

    public void setUa(String Ua) {
        this.Ua = Ua;
    }

    public String getUb() {
        return Ub;
    }

    public void setUb(String Ub) {
        this.Ub = Ub;
    }

    public String getUc() {
        return Uc;
    }

    public void setUc(String Uc) {
        this.Uc = Uc;
    }

    public String getUab() {
        return Uab;
    }

    public void setUab(String Uab) {
        this.Uab = Uab;
    }

    public String getUbc() {
        return Ubc;
    }

    public void setUbc(String Ubc) {
        this.Ubc = Ubc;
    }

    public String getUca() {
        return Uca;
    }

    public void setUca(String Uca) {
        this.Uca = Uca;
    }

    public String getIa() {
        return Ia;
    }

    public void setIa(String Ia) {
        this.Ia = Ia;
    }

    public String getIb() {
        return Ib;
    }

    public void setIb(String Ib) {
        this.Ib = Ib;
    }

    public String getIc() {
        return Ic;
    }

    public void setIc(String Ic) {
        this.Ic = Ic;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors; only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must stay deviceId, deviceName, power and on through Ic, matching the reads in
        // createFromParcel one for one; inserting a field in only one of the two shifts every
        // later value into the wrong field.
        parcel.writeString(deviceId);
        parcel.writeString(deviceName);
        parcel.writeString(power);
        parcel.writeString(powerFactor);
        parcel.writeString(dayElec);
        parcel.writeString(monthElec);
        parcel.writeString(Ua);
        parcel.writeString(Ub);
        parcel.writeString(Uc);
        parcel.writeString(Uab);
        parcel.writeString(Ubc);
        parcel.writeString(Uca);
        parcel.writeString(Ia);
        parcel.writeString(Ib);
        parcel.writeString(Ic);

    }


    /**
     * The static CREATOR field is what the Android Parcelable mechanism uses to rebuild instances;
     * without it unparcelling fails.
     */
    public static final Parcelable.Creator<MonitorSiteBean> CREATOR = new Parcelable.Creator<MonitorSiteBean>() {

        @Override
        public MonitorSiteBean createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and then fills the private fields
            // directly, which works because this anonymous class is nested in MonitorSiteBean.
            MonitorSiteBean monitorSiteBean = new MonitorSiteBean();
            monitorSiteBean.deviceId = source.readString();
            monitorSiteBean.deviceName = source.readString();
            monitorSiteBean.power = source.readString();
            monitorSiteBean.powerFactor = source.readString();
            monitorSiteBean.dayElec = source.readString();
            monitorSiteBean.monthElec = source.readString();
            monitorSiteBean.Ua = source.readString();
            monitorSiteBean.Ub= source.readString();
            monitorSiteBean.Uc = source.readString();
            monitorSiteBean.Uab = source.readString();
            monitorSiteBean.Ubc = source.readString();
            monitorSiteBean.Uca = source.readString();
            monitorSiteBean.Ia= source.readString();
            monitorSiteBean.Ib= source.readString();
            monitorSiteBean.Ic= source.readString();

            return monitorSiteBean;
        }

        @Override
        public MonitorSiteBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new MonitorSiteBean[size];
        }
    };


}

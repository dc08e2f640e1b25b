/*
 * Describes a site through nine String properties, from id and name to run date, voltage,
 * capacity, counts and area, and is fully Parcelable so it can travel between Android components.
 * Unlike the Result_ beans, every field is written and read, so an unparcelled copy matches the
 * original field for field.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 站点属性
 */

public class SubstationProperty implements Parcelable {
    /**
     * All nine fields, counts included, are Strings, so the text is passed through as is and
     * callers parse numbers.
     */
    private String id;
    private String name;
    private String runDate;
    private String voltage;
    private String userNumber;
    private String runCapacity;
    private String transformerCount;
    private String poStringCount;
    private String areaName;

    /**
     * The only constructor, so instances come from a Parcel; reads follow exactly the write order
     * in writeToParcel, id first and areaName last, and adding, removing or reordering a field in
     * one place without the other shifts every later value into the wrong field.
     */
    protected SubstationProperty(Parcel in) {
        id = in.readString();
        name = in.readString();
        runDate = in.readString();
        voltage = in.readString();
        userNumber = in.readString();
        runCapacity = in.readString();
        transformerCount = in.readString();
        poStringCount = in.readString();
        areaName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives null back in the same slot, so unset
        // fields survive the round trip.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(runDate);
        dest.writeString(voltage);
        dest.writeString(userNumber);
        dest.writeString(runCapacity);
        dest.writeString(transformerCount);
        dest.writeString(poStringCount);
        dest.writeString(areaName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its CREATOR name; newArray returns an array of nulls of the
     * asked size.
     */
    public static final Creator<SubstationProperty> CREATOR = new Creator<SubstationProperty>() {
        @Override
        public SubstationProperty createFromParcel(Parcel in) {
            return new SubstationProperty(in);
        }

        @Override
        public SubstationProperty[] newArray(int size) {
            return new SubstationProperty[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRunDate(String runDate) {
        this.runDate = runDate;
    }

    public String getRunDate() {
        return runDate;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setRunCapacity(String runCapacity) {
        this.runCapacity = runCapacity;
    }

    public String getRunCapacity() {
        return runCapacity;
    }

    public void setTransformerCount(String transformerCount) {
        this.transformerCount = transformerCount;
    }

    public String getTransformerCount() {
        return transformerCount;
    }

    public void setPoStringCount(String poStringCount) {
        this.poStringCount = poStringCount;
    }

    public String getPoStringCount() {
        return poStringCount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

}

/*
 * Holds one rule row of eight Strings for a shift, its time scope, a record id and configured
 * work-in and work-off times with a tomorrow flag, and carries them through an Android Parcel. The
 * Parcel constructor reads in the order writeToParcel writes: ID, SHIFT_ID, SHIFT_NAME,
 * TIME_SCOPE, RECORD_ID, then the three CONFIG fields.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class List_rule implements Parcelable {
    private String ID;
    private String SHIFT_ID;
    private String SHIFT_NAME;
    private String TIME_SCOPE;
    private String RECORD_ID;
    /**
     * The three CONFIG values are text; nothing here parses them or relates one to another, so a
     * caller does that work itself.
     */
    private String CONFIG_WORKIN_TIME;
    private String CONFIG_WORKOFF_TIME;
    private String CONFIG_TOMORROW_FLAG;

    /**
     * This protected constructor is the only one, so callers outside this package obtain instances
     * through CREATOR. Since every field is a String, a changed read order would put each later
     * value in the wrong field without any error.
     */
    protected List_rule(Parcel in) {
        ID = in.readString();
        SHIFT_ID = in.readString();
        SHIFT_NAME = in.readString();
        TIME_SCOPE = in.readString();
        RECORD_ID = in.readString();
        CONFIG_WORKIN_TIME = in.readString();
        CONFIG_WORKOFF_TIME = in.readString();
        CONFIG_TOMORROW_FLAG = in.readString();
    }

    public static final Creator<List_rule> CREATOR = new Creator<List_rule>() {
        @Override
        public List_rule createFromParcel(Parcel in) {
            return new List_rule(in);
        }

        @Override
        public List_rule[] newArray(int size) {
            return new List_rule[size];
        }
    };

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setSHIFT_ID(String SHIFT_ID) {
        this.SHIFT_ID = SHIFT_ID;
    }

    public String getSHIFT_ID() {
        return SHIFT_ID;
    }

    public void setSHIFT_NAME(String SHIFT_NAME) {
        this.SHIFT_NAME = SHIFT_NAME;
    }

    public String getSHIFT_NAME() {
        return SHIFT_NAME;
    }

    public void setTIME_SCOPE(String TIME_SCOPE) {
        this.TIME_SCOPE = TIME_SCOPE;
    }

    public String getTIME_SCOPE() {
        return TIME_SCOPE;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setCONFIG_WORKIN_TIME(String CONFIG_WORKIN_TIME) {
        this.CONFIG_WORKIN_TIME = CONFIG_WORKIN_TIME;
    }

    public String getCONFIG_WORKIN_TIME() {
        return CONFIG_WORKIN_TIME;
    }

    public void setCONFIG_WORKOFF_TIME(String CONFIG_WORKOFF_TIME) {
        this.CONFIG_WORKOFF_TIME = CONFIG_WORKOFF_TIME;
    }

    public String getCONFIG_WORKOFF_TIME() {
        return CONFIG_WORKOFF_TIME;
    }

    public void setCONFIG_TOMORROW_FLAG(String CONFIG_TOMORROW_FLAG) {
        this.CONFIG_TOMORROW_FLAG = CONFIG_TOMORROW_FLAG;
    }

    public String getCONFIG_TOMORROW_FLAG() {
        return CONFIG_TOMORROW_FLAG;
    }


    /**
     * Zero: the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(SHIFT_ID);
        dest.writeString(SHIFT_NAME);
        dest.writeString(TIME_SCOPE);
        dest.writeString(RECORD_ID);
        dest.writeString(CONFIG_WORKIN_TIME);
        dest.writeString(CONFIG_WORKOFF_TIME);
        dest.writeString(CONFIG_TOMORROW_FLAG);
    }
}

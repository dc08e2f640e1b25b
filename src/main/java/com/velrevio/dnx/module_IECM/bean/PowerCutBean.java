/*
 * Carries fourteen string attributes of one record and can be written to and rebuilt from an
 * Android Parcel. writeToParcel flattens the fields into the parcel, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds them. The two sides share no key or length
 * marker: the parcel is read back purely by position, so both must list the fields in exactly the
 * same order.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * STARTTIME, ENDTIME and CUTPOWERDATE are stored as text and never parsed, so comparing or sorting
 * them depends entirely on their string format.
 */
public class PowerCutBean implements Parcelable {

    private String RESOURCE_ID;
    private String RESOURCE_NAME;
    private String CITY;
    private String DISTRICT;
    private String LINE;
    private String STARTTIME;
    private String ENDTIME;
    private String CUTPOWERDATE;
    private String TYPE;
    private String BRANCH;
    private String PROVINCE;
    private String ID;
    private String HEAD_MSG;
    private String END_MSG;

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getLINE() {
        return LINE;
    }

    public void setLINE(String LINE) {
        this.LINE = LINE;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public String getCUTPOWERDATE() {
        return CUTPOWERDATE;
    }

    public void setCUTPOWERDATE(String CUTPOWERDATE) {
        this.CUTPOWERDATE = CUTPOWERDATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getHEAD_MSG() {
        return HEAD_MSG;
    }

    public void setHEAD_MSG(String HEAD_MSG) {
        this.HEAD_MSG = HEAD_MSG;
    }

    public String getEND_MSG() {
        return END_MSG;
    }

    public void setEND_MSG(String END_MSG) {
        this.END_MSG = END_MSG;
    }

    /**
     * Returns 0 because no field is a file descriptor; the flag is only needed for parcels that
     * carry one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ID is written before PROVINCE, the reverse of their declaration order, and the
        // constructor reads them in the same swapped order, so each value lands in the right
        // field. Reordering any line here without the same change in the constructor would shift
        // every later value into the wrong field.
        dest.writeString(this.RESOURCE_ID);
        dest.writeString(this.RESOURCE_NAME);
        dest.writeString(this.CITY);
        dest.writeString(this.DISTRICT);
        dest.writeString(this.LINE);
        dest.writeString(this.STARTTIME);
        dest.writeString(this.ENDTIME);
        dest.writeString(this.CUTPOWERDATE);
        dest.writeString(this.TYPE);
        dest.writeString(this.BRANCH);
        dest.writeString(this.ID);
        dest.writeString(this.PROVINCE);
        dest.writeString(this.HEAD_MSG);
        dest.writeString(this.END_MSG);
    }

    /**
     * Reads the fourteen strings in the order writeToParcel wrote them. Parcel strings carry null,
     * so an unset field comes back as null rather than empty.
     */
    protected PowerCutBean(Parcel in) {
        this.RESOURCE_ID = in.readString();
        this.RESOURCE_NAME = in.readString();
        this.CITY = in.readString();
        this.DISTRICT = in.readString();
        this.LINE = in.readString();
        this.STARTTIME = in.readString();
        this.ENDTIME = in.readString();
        this.CUTPOWERDATE = in.readString();
        this.TYPE = in.readString();
        this.BRANCH = in.readString();
        this.ID = in.readString();
        this.PROVINCE = in.readString();
        this.HEAD_MSG = in.readString();
        this.END_MSG = in.readString();
    }

    /**
     * Android requires a public static CREATOR on a Parcelable. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Creator<PowerCutBean> CREATOR = new Creator<PowerCutBean>() {
        @Override
        public PowerCutBean createFromParcel(Parcel source) {
            return new PowerCutBean(source);
        }

        @Override
        public PowerCutBean[] newArray(int size) {
            return new PowerCutBean[size];
        }
    };
}

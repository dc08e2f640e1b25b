/*
 * Carries one record of 21 text fields and can be sent between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The only constructor takes a Parcel, so code
 * outside this package and its subclasses gets instances through CREATOR. Getters and setters only
 * store and return values, with no checks.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairBean2 implements Parcelable {
    private String RECORD_ID;
    private String BUG_NUM;
    private String FAC_ID;
    private String FAC_NAME;
    private String DEV_ID;
    private String DEV_NAME;
    private String BUG_DESC;
    private String BUG_LEVEL;
    private String BUG_OCCUR_TIME;
    private String BUG_COMMITER_USERID;
    private String BUG_COMMITER_USERNAME;
    private String BUG_COMMIT_TIME;
    private String HANDLE_BUG_USERID;
    private String HANDLE_BUG_USERNAME;
    private String HANDLE_BUG_LEFT_TIME;
    private String BUG_STATUS;
    /**
     * Status, timeout and time values are kept as raw strings. Callers must compare or parse the
     * text themselves, since nothing here turns it into a boolean, number or date.
     */
    private String HANDLE_BUG_IS_TIMEOUT;
    private String BUG_SOURCE_TYPE;
    private String TAKE_BUG_TIME;
    private String YWBM_ROLE;
    private String CONFIRM_FLAG;

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setBUG_NUM(String BUG_NUM) {
        this.BUG_NUM = BUG_NUM;
    }

    public String getBUG_NUM() {
        return BUG_NUM;
    }

    public void setFAC_ID(String FAC_ID) {
        this.FAC_ID = FAC_ID;
    }

    public String getFAC_ID() {
        return FAC_ID;
    }

    public void setFAC_NAME(String FAC_NAME) {
        this.FAC_NAME = FAC_NAME;
    }

    public String getFAC_NAME() {
        return FAC_NAME;
    }

    public void setDEV_ID(String DEV_ID) {
        this.DEV_ID = DEV_ID;
    }

    public String getDEV_ID() {
        return DEV_ID;
    }

    public void setDEV_NAME(String DEV_NAME) {
        this.DEV_NAME = DEV_NAME;
    }

    public String getDEV_NAME() {
        return DEV_NAME;
    }

    public void setBUG_DESC(String BUG_DESC) {
        this.BUG_DESC = BUG_DESC;
    }

    public String getBUG_DESC() {
        return BUG_DESC;
    }

    public void setBUG_LEVEL(String BUG_LEVEL) {
        this.BUG_LEVEL = BUG_LEVEL;
    }

    public String getBUG_LEVEL() {
        return BUG_LEVEL;
    }

    public void setBUG_OCCUR_TIME(String BUG_OCCUR_TIME) {
        this.BUG_OCCUR_TIME = BUG_OCCUR_TIME;
    }

    public String getBUG_OCCUR_TIME() {
        return BUG_OCCUR_TIME;
    }

    public void setBUG_COMMITER_USERID(String BUG_COMMITER_USERID) {
        this.BUG_COMMITER_USERID = BUG_COMMITER_USERID;
    }

    public String getBUG_COMMITER_USERID() {
        return BUG_COMMITER_USERID;
    }

    public void setBUG_COMMITER_USERNAME(String BUG_COMMITER_USERNAME) {
        this.BUG_COMMITER_USERNAME = BUG_COMMITER_USERNAME;
    }

    public String getBUG_COMMITER_USERNAME() {
        return BUG_COMMITER_USERNAME;
    }

    public void setBUG_COMMIT_TIME(String BUG_COMMIT_TIME) {
        this.BUG_COMMIT_TIME = BUG_COMMIT_TIME;
    }

    public String getBUG_COMMIT_TIME() {
        return BUG_COMMIT_TIME;
    }

    public void setHANDLE_BUG_USERID(String HANDLE_BUG_USERID) {
        this.HANDLE_BUG_USERID = HANDLE_BUG_USERID;
    }

    public String getHANDLE_BUG_USERID() {
        return HANDLE_BUG_USERID;
    }

    public void setHANDLE_BUG_USERNAME(String HANDLE_BUG_USERNAME) {
        this.HANDLE_BUG_USERNAME = HANDLE_BUG_USERNAME;
    }

    public String getHANDLE_BUG_USERNAME() {
        return HANDLE_BUG_USERNAME;
    }

    public void setHANDLE_BUG_LEFT_TIME(String HANDLE_BUG_LEFT_TIME) {
        this.HANDLE_BUG_LEFT_TIME = HANDLE_BUG_LEFT_TIME;
    }

    public String getHANDLE_BUG_LEFT_TIME() {
        return HANDLE_BUG_LEFT_TIME;
    }

    public void setBUG_STATUS(String BUG_STATUS) {
        this.BUG_STATUS = BUG_STATUS;
    }

    public String getBUG_STATUS() {
        return BUG_STATUS;
    }

    public void setHANDLE_BUG_IS_TIMEOUT(String HANDLE_BUG_IS_TIMEOUT) {
        this.HANDLE_BUG_IS_TIMEOUT = HANDLE_BUG_IS_TIMEOUT;
    }

    public String getHANDLE_BUG_IS_TIMEOUT() {
        return HANDLE_BUG_IS_TIMEOUT;
    }

    public void setBUG_SOURCE_TYPE(String BUG_SOURCE_TYPE) {
        this.BUG_SOURCE_TYPE = BUG_SOURCE_TYPE;
    }

    public String getBUG_SOURCE_TYPE() {
        return BUG_SOURCE_TYPE;
    }

    public void setTAKE_BUG_TIME(String TAKE_BUG_TIME) {
        this.TAKE_BUG_TIME = TAKE_BUG_TIME;
    }

    public String getTAKE_BUG_TIME() {
        return TAKE_BUG_TIME;
    }

    public void setYWBM_ROLE(String YWBM_ROLE) {
        this.YWBM_ROLE = YWBM_ROLE;
    }

    public String getYWBM_ROLE() {
        return YWBM_ROLE;
    }

    public void setCONFIRM_FLAG(String CONFIRM_FLAG) {
        this.CONFIRM_FLAG = CONFIRM_FLAG;
    }

    public String getCONFIRM_FLAG() {
        return CONFIRM_FLAG;
    }

    /**
     * This field is declared before the constructor it calls, which is fine because static fields
     * are set up when the class loads. Android looks it up by the name CREATOR. newArray returns
     * an array of the given size filled with nulls.
     */
    public static final Creator<RepairBean2> CREATOR = new Creator<RepairBean2>() {
        @Override
        public RepairBean2 createFromParcel(Parcel in) {
            return new RepairBean2(in);
        }

        @Override
        public RepairBean2[] newArray(int size) {
            return new RepairBean2[size];
        }
    };

    /**
     * Reads the 21 strings in the same order that writeToParcel writes them, because a Parcel
     * holds only values in sequence. For example, if a string is written between BUG_DESC and
     * BUG_LEVEL but not read here, BUG_LEVEL takes that value and each later field moves one
     * place. CONFIRM_FLAG then gets what was meant for YWBM_ROLE. Strings written as null come
     * back as null.
     */
    protected RepairBean2(Parcel in) {
        this.RECORD_ID = in.readString();
        this.BUG_NUM = in.readString();
        this.FAC_ID = in.readString();
        this.FAC_NAME = in.readString();
        this.DEV_ID = in.readString();
        this.DEV_NAME = in.readString();
        this.BUG_DESC = in.readString();
        this.BUG_LEVEL = in.readString();
        this.BUG_OCCUR_TIME = in.readString();
        this.BUG_COMMITER_USERID = in.readString();
        this.BUG_COMMITER_USERNAME = in.readString();
        this.BUG_COMMIT_TIME = in.readString();
        this.HANDLE_BUG_USERID = in.readString();
        this.HANDLE_BUG_USERNAME = in.readString();
        this.HANDLE_BUG_LEFT_TIME = in.readString();
        this.BUG_STATUS = in.readString();
        this.HANDLE_BUG_IS_TIMEOUT = in.readString();
        this.BUG_SOURCE_TYPE = in.readString();
        this.TAKE_BUG_TIME = in.readString();
        this.YWBM_ROLE = in.readString();
        this.CONFIRM_FLAG = in.readString();
    }

    /**
     * The flags argument i is ignored, and all 21 strings are written on every call. Any field
     * added to the class must be added here and to the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.RECORD_ID);
        parcel.writeString(this.BUG_NUM);
        parcel.writeString(this.FAC_ID);
        parcel.writeString(this.FAC_NAME);
        parcel.writeString(this.DEV_ID);
        parcel.writeString(this.DEV_NAME);
        parcel.writeString(this.BUG_DESC);
        parcel.writeString(this.BUG_LEVEL);
        parcel.writeString(this.BUG_OCCUR_TIME);
        parcel.writeString(this.BUG_COMMITER_USERID);
        parcel.writeString(this.BUG_COMMITER_USERNAME);
        parcel.writeString(this.BUG_COMMIT_TIME);
        parcel.writeString(this.HANDLE_BUG_USERID);
        parcel.writeString(this.HANDLE_BUG_USERNAME);
        parcel.writeString(this.HANDLE_BUG_LEFT_TIME);
        parcel.writeString(this.BUG_STATUS);
        parcel.writeString(this.HANDLE_BUG_IS_TIMEOUT);
        parcel.writeString(this.BUG_SOURCE_TYPE);
        parcel.writeString(this.TAKE_BUG_TIME);
        parcel.writeString(this.YWBM_ROLE);
        parcel.writeString(this.CONFIRM_FLAG);
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

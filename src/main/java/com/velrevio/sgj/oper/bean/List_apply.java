/*
 * Holds one apply record of sixteen Strings: the APPLY_USER and REPLACE_USER id and name pairs, a
 * reason, IS_AGREE, deal and apply times, the FAC, SHIFT and RECORD id and name pairs, and
 * APPLY_WORK_TIME. It implements Parcelable, so an instance crosses Android component boundaries
 * by flattening every field into a Parcel and is rebuilt through CREATOR. The write order in
 * writeToParcel and the read order in the Parcel constructor are the only contract between the two
 * sides.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class List_apply implements Parcelable {
    private String ID;
    private String APPLY_USER_ID;
    private String APPLY_USER_NAME;
    private String APPLY_REASON;
    private String REPLACE_USER_ID;
    private String REPLACE_USER_NAME;
    private String IS_AGREE;
    private String DEAL_TIME;
    private String APPLY_TIME;
    private String FAC_ID;
    private String FAC_NAME;
    private String SHIFT_ID;
    private String SHIFT_NAME;
    private String RECORD_ID;
    private String RECORD_NAME;
    private String APPLY_WORK_TIME;

    /**
     * This protected constructor is the only one, so outside this package an instance comes from
     * CREATOR. Reads must follow writeToParcel exactly, because a Parcel holds values by position,
     * not by name, and one swap shifts every later String into the wrong field without any error.
     */
    protected List_apply(Parcel in) {
        ID = in.readString();
        APPLY_USER_ID = in.readString();
        APPLY_USER_NAME = in.readString();
        APPLY_REASON = in.readString();
        REPLACE_USER_ID = in.readString();
        REPLACE_USER_NAME = in.readString();
        // IS_AGREE is text, so a caller tests it by string comparison; nothing here limits its
        // values.
        IS_AGREE = in.readString();
        DEAL_TIME = in.readString();
        APPLY_TIME = in.readString();
        FAC_ID = in.readString();
        FAC_NAME = in.readString();
        SHIFT_ID = in.readString();
        SHIFT_NAME = in.readString();
        RECORD_ID = in.readString();
        RECORD_NAME = in.readString();
        APPLY_WORK_TIME = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object; newArray
     * returns an array of nulls for the framework to fill.
     */
    public static final Creator<List_apply> CREATOR = new Creator<List_apply>() {
        @Override
        public List_apply createFromParcel(Parcel in) {
            return new List_apply(in);
        }

        @Override
        public List_apply[] newArray(int size) {
            return new List_apply[size];
        }
    };

    /**
     * These SHIFT_NAME and RECORD_NAME accessors sit apart from the rest, but in the Parcel
     * SHIFT_NAME still follows SHIFT_ID and RECORD_NAME follows RECORD_ID.
     */
    public String getSHIFT_NAME() {
        return SHIFT_NAME;
    }

    public void setSHIFT_NAME(String SHIFT_NAME) {
        this.SHIFT_NAME = SHIFT_NAME;
    }

    public String getRECORD_NAME() {
        return RECORD_NAME;
    }

    public void setRECORD_NAME(String RECORD_NAME) {
        this.RECORD_NAME = RECORD_NAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setAPPLY_USER_ID(String APPLY_USER_ID) {
        this.APPLY_USER_ID = APPLY_USER_ID;
    }

    public String getAPPLY_USER_ID() {
        return APPLY_USER_ID;
    }

    public void setAPPLY_USER_NAME(String APPLY_USER_NAME) {
        this.APPLY_USER_NAME = APPLY_USER_NAME;
    }

    public String getAPPLY_USER_NAME() {
        return APPLY_USER_NAME;
    }

    public void setAPPLY_REASON(String APPLY_REASON) {
        this.APPLY_REASON = APPLY_REASON;
    }

    public String getAPPLY_REASON() {
        return APPLY_REASON;
    }

    public void setREPLACE_USER_ID(String REPLACE_USER_ID) {
        this.REPLACE_USER_ID = REPLACE_USER_ID;
    }

    public String getREPLACE_USER_ID() {
        return REPLACE_USER_ID;
    }

    public void setREPLACE_USER_NAME(String REPLACE_USER_NAME) {
        this.REPLACE_USER_NAME = REPLACE_USER_NAME;
    }

    public String getREPLACE_USER_NAME() {
        return REPLACE_USER_NAME;
    }

    public void setIS_AGREE(String IS_AGREE) {
        this.IS_AGREE = IS_AGREE;
    }

    public String getIS_AGREE() {
        return IS_AGREE;
    }

    public void setDEAL_TIME(String DEAL_TIME) {
        this.DEAL_TIME = DEAL_TIME;
    }

    public String getDEAL_TIME() {
        return DEAL_TIME;
    }

    public void setAPPLY_TIME(String APPLY_TIME) {
        this.APPLY_TIME = APPLY_TIME;
    }

    public String getAPPLY_TIME() {
        return APPLY_TIME;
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

    public void setSHIFT_ID(String SHIFT_ID) {
        this.SHIFT_ID = SHIFT_ID;
    }

    public String getSHIFT_ID() {
        return SHIFT_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public String getAPPLY_WORK_TIME() {
        return APPLY_WORK_TIME;
    }

    public void setAPPLY_WORK_TIME(String APPLY_WORK_TIME) {
        this.APPLY_WORK_TIME = APPLY_WORK_TIME;
    }

    /**
     * Zero means no file descriptors are written into the Parcel, which holds only Strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(APPLY_USER_ID);
        dest.writeString(APPLY_USER_NAME);
        dest.writeString(APPLY_REASON);
        dest.writeString(REPLACE_USER_ID);
        dest.writeString(REPLACE_USER_NAME);
        dest.writeString(IS_AGREE);
        dest.writeString(DEAL_TIME);
        dest.writeString(APPLY_TIME);
        dest.writeString(FAC_ID);
        dest.writeString(FAC_NAME);
        dest.writeString(SHIFT_ID);
        dest.writeString(SHIFT_NAME);
        dest.writeString(RECORD_ID);
        dest.writeString(RECORD_NAME);
        dest.writeString(APPLY_WORK_TIME);
    }
}

/*
 * Holds one shift record as five string fields plus a selection flag, and is Parcelable so it can
 * be passed in Intents or Bundles. The Parcel constructor and writeToParcel must handle the fields
 * in the same order, with the boolean packed as one byte.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BanciBean implements Parcelable  {
   private String ID;
    private String SHIFT_NAME;
    private String WORKIN_TIME;
    private String WORKOFF_TIME;
      private String TOMORROW_FLAG;
    /**
     * Selection flag; it is included in the parcel, so a selection survives being passed to
     * another component.
     */
    private boolean isChoose;

    /**
     * Reads in exactly the order writeToParcel writes: ID, SHIFT_NAME, WORKIN_TIME, WORKOFF_TIME,
     * TOMORROW_FLAG, then one byte in which any non-zero value means chosen. Adding or reordering
     * a field means changing both methods together.
     */
    protected BanciBean(Parcel in) {
        ID = in.readString();
        SHIFT_NAME = in.readString();
        WORKIN_TIME = in.readString();
        WORKOFF_TIME = in.readString();
        TOMORROW_FLAG = in.readString();
        isChoose = in.readByte() != 0;
    }

    /**
     * The framework looks up CREATOR by name to rebuild instances, so it must stay public, static
     * and final.
     */
    public static final Creator<BanciBean> CREATOR = new Creator<BanciBean>() {
        @Override
        public BanciBean createFromParcel(Parcel in) {
            return new BanciBean(in);
        }

        @Override
        public BanciBean[] newArray(int size) {
            return new BanciBean[size];
        }
    };

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSHIFT_NAME() {
        return SHIFT_NAME;
    }

    public void setSHIFT_NAME(String SHIFT_NAME) {
        this.SHIFT_NAME = SHIFT_NAME;
    }

    public String getWORKIN_TIME() {
        return WORKIN_TIME;
    }

    public void setWORKIN_TIME(String WORKIN_TIME) {
        this.WORKIN_TIME = WORKIN_TIME;
    }

    public String getWORKOFF_TIME() {
        return WORKOFF_TIME;
    }

    public void setWORKOFF_TIME(String WORKOFF_TIME) {
        this.WORKOFF_TIME = WORKOFF_TIME;
    }

    public String getTOMORROW_FLAG() {
        return TOMORROW_FLAG;
    }

    public void setTOMORROW_FLAG(String TOMORROW_FLAG) {
        this.TOMORROW_FLAG = TOMORROW_FLAG;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(SHIFT_NAME);
        parcel.writeString(WORKIN_TIME);
        parcel.writeString(WORKOFF_TIME);
        parcel.writeString(TOMORROW_FLAG);
        // true is written as 1 and false as 0, matching the != 0 test on read.
        parcel.writeByte((byte) (isChoose ? 1 : 0));
    }
}

/*
 * Describes one power-outage notice, covering the area, the affected lines, the times and the kind
 * of outage, and makes it Parcelable so it can be handed between Android components. The Parcel
 * constructor and writeToParcel move the same fourteen string fields in one fixed order, from
 * RESOURCE_ID to END_MSG, so both must be changed together. The only declared constructor takes a
 * Parcel, so there is no no-argument constructor.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停电公告实体类
 */

public class PowerCutBean implements Parcelable {

    private  String  RESOURCE_ID; //停电信息ID
    private  String RESOURCE_NAME; //'标题',
    private  String CITY; //城市',
    private  String DISTRICT; //'具体市/区'
    private  String LINE; //具体受影响的线路和台区'
    /**
     * The start, end and date are separate raw strings; nothing here checks that they parse or
     * that the end follows the start.
     */
    private  String STARTTIME; //停电起始时间
    private  String ENDTIME; //'停电结束时间
    private  String CUTPOWERDATE; //停电日期
    private  String TYPE; //停电类型
    private  String BRANCH; //停电属地分公司
    /**
     * This ID is a separate field from RESOURCE_ID and sits eleventh in the parcel order, between
     * BRANCH and PROVINCE.
     */
    private  String ID;
    private  String PROVINCE; //'省
    /**
     * HEAD_MSG and END_MSG are the last two values in the parcel, so a field added after them must
     * go last in both the reader and the writer.
     */
    private String HEAD_MSG;
    private String END_MSG;

    /**
     * Each readString consumes the next slot, so reading CITY before RESOURCE_NAME, for example,
     * would silently swap their contents.
     */
    protected PowerCutBean(Parcel in){
        RESOURCE_ID = in.readString();
        RESOURCE_NAME = in.readString();
        CITY = in.readString();
        DISTRICT = in.readString();
        LINE = in.readString();
        STARTTIME = in.readString();
        ENDTIME = in.readString();
        CUTPOWERDATE = in.readString();
        TYPE = in.readString();
        BRANCH = in.readString();
        ID = in.readString();
        PROVINCE = in.readString();
        HEAD_MSG = in.readString();
        END_MSG = in.readString();
    }

    /**
     * Rebuilds notices from a Parcel and supplies typed arrays when a list of notices is
     * unparcelled.
     */
    public static final Creator<PowerCutBean> CREATOR = new Creator<PowerCutBean>() {
        @Override
        public PowerCutBean createFromParcel(Parcel in) {
            return new PowerCutBean(in);
        }

        @Override
        public PowerCutBean[] newArray(int size) {
            return new PowerCutBean[size];
        }
    };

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
     * Returns zero because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RESOURCE_ID);
        dest.writeString(RESOURCE_NAME);
        dest.writeString(CITY);
        dest.writeString(DISTRICT);
        dest.writeString(LINE);
        dest.writeString(STARTTIME);
        dest.writeString(ENDTIME);
        dest.writeString(CUTPOWERDATE);
        dest.writeString(TYPE);
        dest.writeString(BRANCH);
        dest.writeString(ID);
        dest.writeString(PROVINCE);
        dest.writeString(HEAD_MSG);
        dest.writeString(END_MSG);
    }
}

/*
 * Carries one shift-scheduling record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens seventeen string fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must stay in
 * step. The user list and the rule list exist only in memory: neither is written to or read from
 * the parcel, so an object rebuilt from a parcel has both set to null. All other values are plain
 * strings with getters and setters and no validation.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 排班记录
 */

public class PaibanRecordBean implements Parcelable {
    private	String ID;
    private String RECORD_NAME;
    /**
     * The staff ids are kept as one string, and nothing here splits it into separate ids.
     */
    private String	USER_IDS;//排班人员
    private String	HEAD_USER_ID;//排班组长
    private String	TYPE;
    private String	SHIFT_ID;
    private String	SHIFT_NAME;
    private String	CHECKIN_WAY;//打卡方式   1：扫码打卡   2：一键打卡
    private String StringERVAL_TIME;//区间时间范围
    private String	FAC_ID;//电站id
    private String	FAC_NAME;//电站名字
    private String	CREATE_USER_ID;
    private String	CREATE_TIME;
    private String RECORD_FLAG;//是否出班标识（是否排出班记录） 1 ：是  2：否
    private String  OUT_FLAG;//是否出班标识（是否出班） 1 ：是  0：否
    /**
     * Both times are stored exactly as given; the format in the notes is not checked here.
     */
    private String WORKIN_TIME;//  上班时间 格式 YYYY-mm-dd HH:mm:ss
    private String WORKOFF_TIME;// 下班时间 格式 YYYY-mm-dd HH:mm:ss
    /**
     * Neither list is parcelled, so both are dropped when the object crosses a Parcel and come
     * back as null.
     */
    private ArrayList<LIST_USERS> LIST_USERS;
    private ArrayList<List_rule> list_rule;

    public ArrayList<List_rule> getList_rule() {
        return list_rule;
    }

    public void setList_rule(ArrayList<List_rule> list_rule) {
        this.list_rule = list_rule;
    }

    public String getFAC_NAME() {
        return FAC_NAME;
    }

    public void setFAC_NAME(String FAC_NAME) {
        this.FAC_NAME = FAC_NAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setRECORD_NAME(String RECORD_NAME) {
        this.RECORD_NAME = RECORD_NAME;
    }

    public String getRECORD_NAME() {
        return RECORD_NAME;
    }

    public void setUSER_IDS(String USER_IDS) {
        this.USER_IDS = USER_IDS;
    }

    public String getUSER_IDS() {
        return USER_IDS;
    }

    public void setHEAD_USER_ID(String HEAD_USER_ID) {
        this.HEAD_USER_ID = HEAD_USER_ID;
    }

    public String getHEAD_USER_ID() {
        return HEAD_USER_ID;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTYPE() {
        return TYPE;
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

    public void setCHECKIN_WAY(String CHECKIN_WAY) {
        this.CHECKIN_WAY = CHECKIN_WAY;
    }

    public String getCHECKIN_WAY() {
        return CHECKIN_WAY;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the field can
     * be assigned without this. and still receives the new value.
     */
    public void setStringERVAL_TIME(String stringERVAL_TIME) {
        StringERVAL_TIME = stringERVAL_TIME;
    }

    public String getStringERVAL_TIME() {
        return StringERVAL_TIME;
    }

    public void setFAC_ID(String FAC_ID) {
        this.FAC_ID = FAC_ID;
    }

    public String getFAC_ID() {
        return FAC_ID;
    }

    public void setCREATE_USER_ID(String CREATE_USER_ID) {
        this.CREATE_USER_ID = CREATE_USER_ID;
    }

    public String getCREATE_USER_ID() {
        return CREATE_USER_ID;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list also show through
     * the getter.
     */
    public void setLIST_USERS(ArrayList<com.velrevio.sgj.oper.bean.LIST_USERS> LIST_USERS) {
        this.LIST_USERS = LIST_USERS;
    }

    public ArrayList<com.velrevio.sgj.oper.bean.LIST_USERS> getLIST_USERS() {
        return LIST_USERS;
    }

    /**
     * Android uses this factory to rebuild records from a Parcel and to allocate typed arrays when
     * a list of records is unparcelled.
     */
    public static final Creator<PaibanRecordBean> CREATOR=new Creator<PaibanRecordBean>() {
        @Override
        public PaibanRecordBean createFromParcel(Parcel source) {

            return new PaibanRecordBean(source);
        }

        @Override
        public PaibanRecordBean[] newArray(int size) {

            return new PaibanRecordBean[size];
        }
    };

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, and each readString
     * consumes the next slot. If the ID read were dropped, for example, RECORD_NAME would receive
     * the ID value and every later field would shift by one. LIST_USERS and list_rule stay null
     * because nothing was written for them.
     */
    protected PaibanRecordBean(Parcel in) {
        ID=in.readString();
        RECORD_NAME=in.readString();
        USER_IDS=in.readString();
        HEAD_USER_ID=in.readString();
        TYPE=in.readString();
        SHIFT_ID=in.readString();
        SHIFT_NAME=in.readString();
        CHECKIN_WAY=in.readString();
        StringERVAL_TIME=in.readString();
        FAC_ID=in.readString();
        FAC_NAME=in.readString();
        CREATE_USER_ID=in.readString();
        CREATE_TIME=in.readString();
        RECORD_FLAG=in.readString();
        OUT_FLAG=in.readString();
        WORKIN_TIME=in.readString();
        WORKOFF_TIME=in.readString();



    }

    public String getRECORD_FLAG() {
        return RECORD_FLAG;
    }

    public void setRECORD_FLAG(String RECORD_FLAG) {
        this.RECORD_FLAG = RECORD_FLAG;
    }

    public String getOUT_FLAG() {
        return OUT_FLAG;
    }

    public void setOUT_FLAG(String OUT_FLAG) {
        this.OUT_FLAG = OUT_FLAG;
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

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(RECORD_NAME);
        dest.writeString(USER_IDS);
        dest.writeString(HEAD_USER_ID);
        dest.writeString(TYPE);
        dest.writeString(SHIFT_ID);
        dest.writeString(SHIFT_NAME);
        dest.writeString(CHECKIN_WAY);
        dest.writeString(StringERVAL_TIME);
        dest.writeString(FAC_ID);
        dest.writeString(FAC_NAME);
        dest.writeString(CREATE_USER_ID);
        dest.writeString(CREATE_TIME);
        dest.writeString(RECORD_FLAG);
        dest.writeString(OUT_FLAG);
        dest.writeString(WORKIN_TIME);
        dest.writeString(WORKOFF_TIME);

    }
}

/*
 * Holds one emergency-repair order and is Parcelable so it can be passed between Android
 * components. The order covers the area, the responsible person and team, send and acceptance
 * state, timings, fault details, coordinates, suspension data and reserved fields. writeToParcel
 * writes thirty-six strings and two doubles, and the Parcel constructor reads them back in one
 * identical order, with the two coordinates between FTZT and YLZD1 and longitude first. All other
 * access goes through plain getters and setters with no validation.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QiangxiuBean implements Parcelable {

    private String ID;//' ID',
    private String SSWZ;//所属地区',
    private String BDSID;//BDSNO
    private String FZR;//'负责人',
    private String FZROID;//负责人ID',
    private String QXBZ;//'抢修班组'
    private String QXRY;//'抢修人员',
    /**
     * The send, acceptance, arrival and finish values are stored as raw strings, and nothing here
     * restricts their values or their order.
     */
    private String FSZT;//'发送状态',
    private String JDZT;//'接单状态',
    private String JDSJ;//'接单时间',
    private String DCSJ;// '到场时间',
    private String JSSJ;//'结束时间',
    private String GJID;//'工单id',
    private String GZLX;//故障类型',
    private String SBMC;//'设备名称',
    private String DYDJ;//'电压等级',
    private String GZNR;//'故障内容',
    private String QXGC;//'抢修过程',
    private String BZNR;//'备注内容',
    private String FTZT;//'回复状态'
    /**
     * The coordinates are primitive doubles, so an order with no location reads 0.0 for both and
     * travels through the parcel that way rather than as null.
     */
    private double LAT;//纬度
    private double LON;//经度
    private String YLZD1;//预留字段1
    private String YLZD2;//预留字段2
    private String YLZD3;//预留字段3
    private String YLZD4;//预留字段4
    /**
     * This coded value and the three after it are kept as strings. The codes in the notes are not
     * checked, so any string is accepted.
     */
    private String JYBCL;//抢修结果 1：有，2：无
    private String EWFY;//是否为二网范围内
    private String SFZB;//是否躲避峰值 0：否，1：是
    private String GTXQ;//挂起原因：1：故障设备未到，2：未能及时停电，3、未能及时验电 4、未能及时挂接地线
    private String PARENTID;// 父主表ID
    private String SFGD;// 是否挂点抢修
    private String CJR;//创建人
    private String XJSJ;//稍加时间
    private String GTR;//挂起人
    private String GTSJ;//挂起时间

    private String PORSON;//当前抢修人员

    private String USERNAME;

    /**
     * Restores an order by reading each value in exactly the sequence writeToParcel produced, and
     * readString and readDouble each consume the next slot. For example, reading LAT before LON
     * would put the longitude into LAT and the latitude into LON, and no error would be raised.
     */
    protected QiangxiuBean(Parcel in){
        ID = in.readString();
        SSWZ = in.readString();
        BDSID = in.readString();
        FZR = in.readString();
        FZROID = in.readString();
        QXBZ = in.readString();
        QXRY = in.readString();
        FSZT = in.readString();
        JDZT = in.readString();
        JDSJ = in.readString();
        DCSJ = in.readString();
        JSSJ = in.readString();
        GJID = in.readString();
        GZLX = in.readString();
        SBMC = in.readString();
        DYDJ = in.readString();
        GZNR = in.readString();
        QXGC = in.readString();
        BZNR = in.readString();
        FTZT = in.readString();
        // Longitude is read before latitude even though LAT is declared first. This matches the
        // writer and must stay that way.
        LON = in.readDouble();
        LAT = in.readDouble();
        // The remaining sixteen strings follow the doubles, from YLZD1 through USERNAME.
        YLZD1 = in.readString();
        YLZD2 = in.readString();
        YLZD3 = in.readString();
        YLZD4 = in.readString();
        JYBCL = in.readString();
        EWFY = in.readString();
        SFZB = in.readString();
        GTXQ = in.readString();
        PARENTID = in.readString();
        SFGD = in.readString();
        CJR = in.readString();
        XJSJ = in.readString();
        GTR = in.readString();
        GTSJ = in.readString();
        PORSON = in.readString();
        USERNAME = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild orders and newArray to allocate typed arrays when
     * a list of orders is unparcelled.
     */
    public static final Creator<QiangxiuBean> CREATOR = new Creator<QiangxiuBean>() {
        @Override
        public QiangxiuBean createFromParcel(Parcel in) {
            return new QiangxiuBean(in);
        }

        @Override
        public QiangxiuBean[] newArray(int size) {
            return new QiangxiuBean[size];
        }
    };

    /**
     * Setters store the given value as it is, including null, and getters return it unchanged.
     */
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    public void setSSWZ(String SSWZ){
        this.SSWZ = SSWZ;
    }
    public String getSSWZ(){
        return this.SSWZ;
    }
    public void setBDSID(String BDSID){
        this.BDSID = BDSID;
    }
    public String getBDSID(){
        return this.BDSID;
    }
    public void setFZR(String FZR){
        this.FZR = FZR;
    }
    public String getFZR(){
        return this.FZR;
    }
    public void setFZROID(String FZROID){
        this.FZROID = FZROID;
    }
    public String getFZROID(){
        return this.FZROID;
    }
    public void setQXBZ(String QXBZ){
        this.QXBZ = QXBZ;
    }
    public String getQXBZ(){
        return this.QXBZ;
    }
    public void setQXRY(String QXRY){
        this.QXRY = QXRY;
    }
    public String getQXRY(){
        return this.QXRY;
    }
    public void setFSZT(String FSZT){
        this.FSZT = FSZT;
    }
    public String getFSZT(){
        return this.FSZT;
    }
    public void setJDZT(String JDZT){
        this.JDZT = JDZT;
    }
    public String getJDZT(){
        return this.JDZT;
    }
    public void setJDSJ(String JDSJ){
        this.JDSJ = JDSJ;
    }
    public String getJDSJ(){
        return this.JDSJ;
    }
    public void setDCSJ(String DCSJ){
        this.DCSJ = DCSJ;
    }
    public String getDCSJ(){
        return this.DCSJ;
    }
    public void setJSSJ(String JSSJ){
        this.JSSJ = JSSJ;
    }
    public String getJSSJ(){
        return this.JSSJ;
    }
    public void setGJID(String GJID){
        this.GJID = GJID;
    }
    public String getGJID(){
        return this.GJID;
    }
    public void setGZLX(String GZLX){
        this.GZLX = GZLX;
    }
    public String getGZLX(){
        return this.GZLX;
    }
    public void setSBMC(String SBMC){
        this.SBMC = SBMC;
    }
    public String getSBMC(){
        return this.SBMC;
    }
    public void setDYDJ(String DYDJ){
        this.DYDJ = DYDJ;
    }
    public String getDYDJ(){
        return this.DYDJ;
    }
    public void setGZNR(String GZNR){
        this.GZNR = GZNR;
    }
    public String getGZNR(){
        return this.GZNR;
    }
    public void setQXGC(String QXGC){
        this.QXGC = QXGC;
    }
    public String getQXGC(){
        return this.QXGC;
    }
    public void setBZNR(String BZNR){
        this.BZNR = BZNR;
    }
    public String getBZNR(){
        return this.BZNR;
    }
    public void setFTZT(String FTZT){
        this.FTZT = FTZT;
    }
    public String getFTZT(){
        return this.FTZT;
    }
    /**
     * Both coordinate setters accept any double, so no range check keeps the values within valid
     * latitude or longitude.
     */
    public void setLON(double LON){
        this.LON = LON;
    }
    public double getLON(){
         return this.LON;
    }
    public void setLAT(double LAT){
        this.LAT = LAT;
    }
    public double getLAT(){
        return this.LAT;
    }

    public void setYLZD1(String YLZD1){
        this.YLZD1 = YLZD1;
    }
    public String getYLZD1(){
        return this.YLZD1;
    }
    public void setYLZD2(String YLZD2){
        this.YLZD2 = YLZD2;
    }
    public String getYLZD2(){
        return this.YLZD2;
    }
    public void setYLZD3(String YLZD3){
        this.YLZD3 = YLZD3;
    }
    public String getYLZD3(){
        return this.YLZD3;
    }
    public void setYLZD4(String YLZD4){
        this.YLZD4 = YLZD4;
    }
    public String getYLZD4(){
        return this.YLZD4;
    }
    public void setJYBCL(String JYBCL){
        this.JYBCL = JYBCL;
    }
    public String getJYBCL(){
        return this.JYBCL;
    }
    public void setEWFY(String EWFY){
        this.EWFY = EWFY;
    }
    public String getEWFY(){
        return this.EWFY;
    }
    public void setSFZB(String SFZB){
        this.SFZB = SFZB;
    }
    public String getSFZB(){
        return this.SFZB;
    }
    public void setGTXQ(String GTXQ){
        this.GTXQ = GTXQ;
    }
    public String getGTXQ(){
        return this.GTXQ;
    }
    public void setPARENTID(String PARENTID){
        this.PARENTID = PARENTID;
    }
    public String getPARENTID(){
        return this.PARENTID;
    }
    public void setSFGD(String SFGD){
        this.SFGD = SFGD;
    }
    public String getSFGD(){
        return this.SFGD;
    }
    public void setCJR(String CJR){
        this.CJR = CJR;
    }
    public String getCJR(){
        return this.CJR;
    }
    public void setXJSJ(String XJSJ){
        this.XJSJ = XJSJ;
    }
    public String getXJSJ(){
        return this.XJSJ;
    }
    public void setGTR(String GTR){
        this.GTR = GTR;
    }
    public String getGTR(){
        return this.GTR;
    }
    public void setGTSJ(String GTSJ){
        this.GTSJ = GTSJ;
    }
    public String getGTSJ(){
        return this.GTSJ;
    }
    public void setPORSON(String PORSON){
        this.PORSON = PORSON;
    }
    public String getPORSON(){
        return this.PORSON;
    }

    public void setUSERNAME(String USERNAME){
        this.USERNAME = USERNAME;
    }
    public String getUSERNAME(){
        return this.USERNAME;
    }




    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(SSWZ);
        parcel.writeString(BDSID);
        parcel.writeString(FZR);
        parcel.writeString(FZROID);
        parcel.writeString(QXBZ);
        parcel.writeString(QXRY);
        parcel.writeString(FSZT);
        parcel.writeString(JDZT);
        parcel.writeString(JDSJ);
        parcel.writeString(DCSJ);
        parcel.writeString(JSSJ);
        parcel.writeString(GJID);
        parcel.writeString(GZLX);
        parcel.writeString(SBMC);
        parcel.writeString(DYDJ);
        parcel.writeString(GZNR);
        parcel.writeString(QXGC);
        parcel.writeString(BZNR);
        parcel.writeString(FTZT);
        // writeDouble writes the primitive value, so an unset coordinate goes out as 0.0, with LON
        // before LAT as in the reader.
        parcel.writeDouble(LON);
        parcel.writeDouble(LAT);
        parcel.writeString(YLZD1);
        parcel.writeString(YLZD2);
        parcel.writeString(YLZD3);
        parcel.writeString(YLZD4);
        parcel.writeString(JYBCL);
        parcel.writeString(EWFY);
        parcel.writeString(SFZB);
        parcel.writeString(GTXQ);
        parcel.writeString(PARENTID);
        parcel.writeString(SFGD);
        parcel.writeString(CJR);
        parcel.writeString(XJSJ);
        parcel.writeString(GTR);
        parcel.writeString(GTSJ);
        // The current repairer and the user name close the parcel, so a value appended here must
        // also be read after USERNAME in the constructor.
        parcel.writeString(PORSON);
        parcel.writeString(USERNAME);
    }
}

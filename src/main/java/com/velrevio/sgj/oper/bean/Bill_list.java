/*
 * Holds one record as plain mutable fields, where every value is a String except the coordinates
 * LON and LAT, which are doubles. Callers fill it through the setters and read it back through the
 * getters. No method checks, converts or relates one field to another: each getter returns exactly
 * the reference or value its setter last stored. Unset String fields read as null and unset
 * coordinates as 0.0.
 */
package com.velrevio.sgj.oper.bean;

public class Bill_list {
    /**
     * Time fields such as QR_TIME, CK_TIME, DWX_LASTTIME and WX_ENDTIME are kept as text with no
     * format check. Sorting them as Strings gives time order only when every value uses the same
     * fixed-width layout.
     */
    private String QR_TIME;
    private String CK_TIME;
    /**
     * Each user name is stored apart from its matching user id field further down, such as
     * CK_USERNAME beside CK_USERID and QR_USERNAME beside QR_USERID. Setting one never updates the
     * other, so callers must set both to keep a record consistent.
     */
    private String CK_USERNAME;
    private String QR_USERNAME;

    public String getQR_TIME() {
        return QR_TIME;
    }

    public void setQR_TIME(String QR_TIME) {
        this.QR_TIME = QR_TIME;
    }

    public String getCK_TIME() {
        return CK_TIME;
    }

    public void setCK_TIME(String CK_TIME) {
        this.CK_TIME = CK_TIME;
    }

    public String getCK_USERNAME() {
        return CK_USERNAME;
    }

    public void setCK_USERNAME(String CK_USERNAME) {
        this.CK_USERNAME = CK_USERNAME;
    }

    public String getQR_USERNAME() {
        return QR_USERNAME;
    }

    public void setQR_USERNAME(String QR_USERNAME) {
        this.QR_USERNAME = QR_USERNAME;
    }

    public String getWX_USERNAME() {
        return WX_USERNAME;
    }

    public void setWX_USERNAME(String WX_USERNAME) {
        this.WX_USERNAME = WX_USERNAME;
    }

    public String getDWX_LASTTIME() {
        return DWX_LASTTIME;
    }

    public void setDWX_LASTTIME(String DWX_LASTTIME) {
        this.DWX_LASTTIME = DWX_LASTTIME;
    }

    public String getWX_ENDTIME() {
        return WX_ENDTIME;
    }

    public void setWX_ENDTIME(String WX_ENDTIME) {
        this.WX_ENDTIME = WX_ENDTIME;
    }

    public String getJD_TIME() {
        return JD_TIME;
    }

    public void setJD_TIME(String JD_TIME) {
        this.JD_TIME = JD_TIME;
    }

    public String getJD_USERNAME() {
        return JD_USERNAME;
    }

    public void setJD_USERNAME(String JD_USERNAME) {
        this.JD_USERNAME = JD_USERNAME;
    }

    /**
     * These fields are declared after the accessors that use them, which is harmless because Java
     * resolves members of a class body regardless of textual order. Each one stays null until its
     * setter runs.
     */
    private String WX_USERNAME;
    private String DWX_LASTTIME;
    private String WX_ENDTIME;
    private String JD_TIME;
    private String JD_USERNAME;



    /**
     * WXTYPE_Name is held independently of WXTYPE below. Changing the type value does not refresh
     * this name, so the two can disagree unless both are set together.
     */
    private String WXTYPE_Name;

    public String getWXTYPE_Name() {
        return WXTYPE_Name;
    }

    public void setWXTYPE_Name(String WXTYPE_Name) {
        this.WXTYPE_Name = WXTYPE_Name;
    }

    /**
     * ID accepts any String, including null, empty and duplicate values. Any uniqueness has to be
     * kept by whoever fills these objects.
     */
    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    private String RESOURCE_ID;
    public void setRESOURCE_ID(String RESOURCE_ID){
        this.RESOURCE_ID = RESOURCE_ID;
    }
    public String getRESOURCE_ID(){
        return this.RESOURCE_ID;
    }
    private String RESOURCE_NAME;
    public void setRESOURCE_NAME(String RESOURCE_NAME){
        this.RESOURCE_NAME = RESOURCE_NAME;
    }
    public String getRESOURCE_NAME(){
        return this.RESOURCE_NAME;
    }
    private String CATEGORY;
    public void setCATEGORY(String CATEGORY){
        this.CATEGORY = CATEGORY;
    }
    public String getCATEGORY(){
        return this.CATEGORY;
    }
    private String WXLEVEL;
    public void setWXLEVEL(String WXLEVEL){
        this.WXLEVEL = WXLEVEL;
    }
    public String getWXLEVEL(){
        return this.WXLEVEL;
    }
    private String DESCRIPTION;
    public void setDESCRIPTION(String DESCRIPTION){
        this.DESCRIPTION = DESCRIPTION;
    }
    public String getDESCRIPTION(){
        return this.DESCRIPTION;
    }
    private String WISHTIME;
    public void setWISHTIME(String WISHTIME){
        this.WISHTIME = WISHTIME;
    }
    public String getWISHTIME(){
        return this.WISHTIME;
    }
    private String WXTYPE;
    public void setWXTYPE(String WXTYPE){
        this.WXTYPE = WXTYPE;
    }
    public String getWXTYPE(){
        return this.WXTYPE;
    }
    private String LINKMAN;
    public void setLINKMAN(String LINKMAN){
        this.LINKMAN = LINKMAN;
    }
    public String getLINKMAN(){
        return this.LINKMAN;
    }
    /**
     * LINKTEL is kept as text, which preserves leading zeros and formatting characters that a
     * numeric type would drop.
     */
    private String LINKTEL;
    public void setLINKTEL(String LINKTEL){
        this.LINKTEL = LINKTEL;
    }
    public String getLINKTEL(){
        return this.LINKTEL;
    }
    private String REMARK;
    public void setREMARK(String REMARK){
        this.REMARK = REMARK;
    }
    public String getREMARK(){
        return this.REMARK;
    }
    private String CREATE_USERID;
    public void setCREATE_USERID(String CREATE_USERID){
        this.CREATE_USERID = CREATE_USERID;
    }
    public String getCREATE_USERID(){
        return this.CREATE_USERID;
    }
    private String CREATE_USERNAME;
    public void setCREATE_USERNAME(String CREATE_USERNAME){
        this.CREATE_USERNAME = CREATE_USERNAME;
    }
    public String getCREATE_USERNAME(){
        return this.CREATE_USERNAME;
    }
    private String CREATE_DATE;
    public void setCREATE_DATE(String CREATE_DATE){
        this.CREATE_DATE = CREATE_DATE;
    }
    public String getCREATE_DATE(){
        return this.CREATE_DATE;
    }
    /**
     * STATUS is free text and is not limited to a fixed set of values here, so readers should
     * expect null or unknown values.
     */
    private String STATUS;
    public void setSTATUS(String STATUS){
        this.STATUS = STATUS;
    }
    public String getSTATUS(){
        return this.STATUS;
    }
    /**
     * IS_READ, IS_QR and ISHAVEPROBLEM are flags stored as Strings rather than booleans. No value
     * is rejected, so code testing them must compare against the exact text it expects and allow
     * for null.
     */
    private String IS_READ;
    public void setIS_READ(String IS_READ){
        this.IS_READ = IS_READ;
    }
    public String getIS_READ(){
        return this.IS_READ;
    }
    private String CK_USERID;
    public void setCK_USERID(String CK_USERID){
        this.CK_USERID = CK_USERID;
    }
    public String getCK_USERID(){
        return this.CK_USERID;
    }
    private String IS_QR;
    public void setIS_QR(String IS_QR){
        this.IS_QR = IS_QR;
    }
    public String getIS_QR(){
        return this.IS_QR;
    }
    private String QR_USERID;
    public void setQR_USERID(String QR_USERID){
        this.QR_USERID = QR_USERID;
    }
    public String getQR_USERID(){
        return this.QR_USERID;
    }
    private String ROLLBACK_CONTENT;
    public void setROLLBACK_CONTENT(String ROLLBACK_CONTENT){
        this.ROLLBACK_CONTENT = ROLLBACK_CONTENT;
    }
    public String getROLLBACK_CONTENT(){
        return this.ROLLBACK_CONTENT;
    }
    private String ZP_USERID;
    public void setZP_USERID(String ZP_USERID){
        this.ZP_USERID = ZP_USERID;
    }
    public String getZP_USERID(){
        return this.ZP_USERID;
    }
    private String JD_USERID;
    public void setJD_USERID(String JD_USERID){
        this.JD_USERID = JD_USERID;
    }
    public String getJD_USERID(){
        return this.JD_USERID;
    }
    private String WX_USERID;
    public void setWX_USERID(String WX_USERID){
        this.WX_USERID = WX_USERID;
    }
    public String getWX_USERID(){
        return this.WX_USERID;
    }
    private String ISHAVEPROBLEM;
    public void setISHAVEPROBLEM(String ISHAVEPROBLEM){
        this.ISHAVEPROBLEM = ISHAVEPROBLEM;
    }
    public String getISHAVEPROBLEM(){
        return this.ISHAVEPROBLEM;
    }
    private String EVALUATION_LEVEL;
    public void setEVALUATION_LEVEL(String EVALUATION_LEVEL){
        this.EVALUATION_LEVEL = EVALUATION_LEVEL;
    }
    public String getEVALUATION_LEVEL(){
        return this.EVALUATION_LEVEL;
    }
    /**
     * The picture counts are Strings, so arithmetic on them needs a parse such as
     * Integer.parseInt. That call throws NumberFormatException on null, empty or non-numeric text.
     */
    private String PIC_COUNT_FD;
    public void setPIC_COUNT_FD(String PIC_COUNT_FD){
        this.PIC_COUNT_FD = PIC_COUNT_FD;
    }
    public String getPIC_COUNT_FD(){
        return this.PIC_COUNT_FD;
    }
    private String PIC_COUNT_HT;
    public void setPIC_COUNT_HT(String PIC_COUNT_HT){
        this.PIC_COUNT_HT = PIC_COUNT_HT;
    }
    public String getPIC_COUNT_HT(){
        return this.PIC_COUNT_HT;
    }
    /**
     * LON and LAT are the only primitive fields, so they default to 0.0 rather than null. An
     * object whose coordinates were never set reads the same as one placed at 0,0.
     */
    private double LON;
    public void setLON(double LON){
        this.LON = LON;
    }
    public double getLON(){
        return this.LON;
    }
    private double LAT;
    public void setLAT(double LAT){
        this.LAT = LAT;
    }
    public double getLAT(){
        return this.LAT;
    }
}

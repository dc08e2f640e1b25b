/*
 * Carries the full detail of one bill as flat fields plus two child lists, List_DWX and List_BY,
 * whose elements are inner-class instances. Almost every value is a String, including times, flags
 * and ids, so callers do their own parsing and comparison. The exceptions are the two picture
 * counts, which are ints, and LON and LAT, which are doubles. Setters store values and list
 * references unchanged and getters return them, with nothing validated, defaulted or copied; unset
 * strings and lists stay null, while the numeric fields read as zero.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class BillDetailBean  {

    private String ITEM_VERSION;
    private String ID;
    private String RESOURCE_ID;
    private String RESOURCE_NAME;
    private String CATEGORY;
    /**
     * The level is a String, so comparing levels as text misorders them: "10" sorts before "9".
     * Numeric ordering needs parsing first.
     */
    private String WXLEVEL;
    private String DESCRIPTION;
    private String WISHTIME;
    private String WXTYPE;
    private String LINKMAN;
    private String LINKTEL;
    private String REMARK;
    /**
     * Each id here has a matching name field further down (CREATE_USERNAME, CK_USERNAME,
     * QR_USERNAME, JD_USERNAME, ZP_USERNAME). Each setter writes only its own field, so a caller
     * that changes an id must also update the name.
     */
    private String CREATE_USERID;
    /**
     * Times such as this one, WISHTIME and EVALUATION_TIME are strings in whatever format was
     * supplied. Sorting them as text is correct only if that format is fixed-width with the most
     * significant part first.
     */
    private String CREATE_DATE;
    private String STATUS;
    /**
     * Flags such as this one, IS_QR and ISHAVEPROBLEM are Strings with no defined true value in
     * this class, so compare them exactly against the values the producer sends.
     */
    private String IS_READ;
    private String CK_TIME;
    private String CK_USERID;
    private String IS_QR;
    private String QR_TIME;
    private String QR_USERID;
    private String ENDCONTENT;
    private String ROLLBACK_CONTENT;
    private String ZP_USERID;
    private String JD_USERID;
    private String WX_USERID;
    private String ISHAVEPROBLEM;
    private String ANALYSIS;
    private String EVALUATION_LEVEL;
    private String RESULT;
    private String EVALUATION_CONTENT;
    private String EVALUATION_TIME;
    /**
     * The picture counts are ints, so an absent count reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int PIC_COUNT_HT;
    private int PIC_COUNT_FD;
    /**
     * Unset coordinates read as 0.0 and 0.0, which is a valid point, so absence cannot be detected
     * from these fields alone.
     */
    private double LON;
    private double LAT;
    /**
     * The type's name is stored separately from WXTYPE, and each is set on its own, so nothing
     * keeps the two consistent.
     */
    private String WXTYPE_Name;
    private String TRUE_ARRIVETIME;
    private String PLAN_STARTTIME;
    private String JD_TIME;
    private String JD_USERNAME;
    private String ZP_USERNAME;
    private String CREATE_USERNAME;
    private String QR_USERNAME;
    private String CK_USERNAME;
    /**
     * The lists are null until set, not empty, so check for null before iterating.
     */
    private List<List_DWX> List_DWX;
    private List<List_BY> List_BY;

    public String getITEM_VERSION() {
        return ITEM_VERSION;
    }

    public void setITEM_VERSION(String ITEM_VERSION) {
        this.ITEM_VERSION = ITEM_VERSION;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean.
     */
    public List<List_BY> getList_BY() {
        return List_BY;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without this.
     */
    public void setList_BY(List<List_BY> list_BY) {
        List_BY = list_BY;
    }

    public String getEVALUATION_CONTENT() {
        return EVALUATION_CONTENT;
    }

    public void setEVALUATION_CONTENT(String EVALUATION_CONTENT) {
        this.EVALUATION_CONTENT = EVALUATION_CONTENT;
    }

    public String getEVALUATION_TIME() {
        return EVALUATION_TIME;
    }

    public void setEVALUATION_TIME(String EVALUATION_TIME) {
        this.EVALUATION_TIME = EVALUATION_TIME;
    }

    public String getZP_USERNAME() {
        return ZP_USERNAME;
    }

    public void setZP_USERNAME(String ZP_USERNAME) {
        this.ZP_USERNAME = ZP_USERNAME;
    }

    public String getCREATE_USERNAME() {
        return CREATE_USERNAME;
    }

    public void setCREATE_USERNAME(String CREATE_USERNAME) {
        this.CREATE_USERNAME = CREATE_USERNAME;
    }

    public String getQR_USERNAME() {
        return QR_USERNAME;
    }

    public void setQR_USERNAME(String QR_USERNAME) {
        this.QR_USERNAME = QR_USERNAME;
    }

    public String getQR_TIME() {
        return QR_TIME;
    }

    public void setQR_TIME(String QR_TIME) {
        this.QR_TIME = QR_TIME;
    }

    public String getENDCONTENT() {
        return ENDCONTENT;
    }

    public void setENDCONTENT(String ENDCONTENT) {
        this.ENDCONTENT = ENDCONTENT;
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

    public String getANALYSIS() {
        return ANALYSIS;
    }

    public void setANALYSIS(String ANALYSIS) {
        this.ANALYSIS = ANALYSIS;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getTRUE_ARRIVETIME() {
        return TRUE_ARRIVETIME;
    }

    public void setTRUE_ARRIVETIME(String TRUE_ARRIVETIME) {
        this.TRUE_ARRIVETIME = TRUE_ARRIVETIME;
    }

    public String getPLAN_STARTTIME() {
        return PLAN_STARTTIME;
    }

    public void setPLAN_STARTTIME(String PLAN_STARTTIME) {
        this.PLAN_STARTTIME = PLAN_STARTTIME;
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

    public String getWXTYPE_Name() {
        return WXTYPE_Name;
    }

    public void setWXTYPE_Name(String WXTYPE_Name) {
        this.WXTYPE_Name = WXTYPE_Name;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setWXLEVEL(String WXLEVEL) {
        this.WXLEVEL = WXLEVEL;
    }

    public String getWXLEVEL() {
        return WXLEVEL;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setWISHTIME(String WISHTIME) {
        this.WISHTIME = WISHTIME;
    }

    public String getWISHTIME() {
        return WISHTIME;
    }

    public void setWXTYPE(String WXTYPE) {
        this.WXTYPE = WXTYPE;
    }

    public String getWXTYPE() {
        return WXTYPE;
    }

    public void setLINKMAN(String LINKMAN) {
        this.LINKMAN = LINKMAN;
    }

    public String getLINKMAN() {
        return LINKMAN;
    }

    public void setLINKTEL(String LINKTEL) {
        this.LINKTEL = LINKTEL;
    }

    public String getLINKTEL() {
        return LINKTEL;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setCREATE_USERID(String CREATE_USERID) {
        this.CREATE_USERID = CREATE_USERID;
    }

    public String getCREATE_USERID() {
        return CREATE_USERID;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public void setCK_USERID(String CK_USERID) {
        this.CK_USERID = CK_USERID;
    }

    public String getCK_USERID() {
        return CK_USERID;
    }

    public void setIS_QR(String IS_QR) {
        this.IS_QR = IS_QR;
    }

    public String getIS_QR() {
        return IS_QR;
    }

    public void setQR_USERID(String QR_USERID) {
        this.QR_USERID = QR_USERID;
    }

    public String getQR_USERID() {
        return QR_USERID;
    }

    public void setROLLBACK_CONTENT(String ROLLBACK_CONTENT) {
        this.ROLLBACK_CONTENT = ROLLBACK_CONTENT;
    }

    public String getROLLBACK_CONTENT() {
        return ROLLBACK_CONTENT;
    }

    public void setZP_USERID(String ZP_USERID) {
        this.ZP_USERID = ZP_USERID;
    }

    public String getZP_USERID() {
        return ZP_USERID;
    }

    public void setJD_USERID(String JD_USERID) {
        this.JD_USERID = JD_USERID;
    }

    public String getJD_USERID() {
        return JD_USERID;
    }

    public void setWX_USERID(String WX_USERID) {
        this.WX_USERID = WX_USERID;
    }

    public String getWX_USERID() {
        return WX_USERID;
    }

    public void setISHAVEPROBLEM(String ISHAVEPROBLEM) {
        this.ISHAVEPROBLEM = ISHAVEPROBLEM;
    }

    public String getISHAVEPROBLEM() {
        return ISHAVEPROBLEM;
    }

    public void setEVALUATION_LEVEL(String EVALUATION_LEVEL) {
        this.EVALUATION_LEVEL = EVALUATION_LEVEL;
    }

    public String getEVALUATION_LEVEL() {
        return EVALUATION_LEVEL;
    }

    public int getPIC_COUNT_FD() {
        return PIC_COUNT_FD;
    }

    public void setPIC_COUNT_FD(int PIC_COUNT_FD) {
        this.PIC_COUNT_FD = PIC_COUNT_FD;
    }

    public int getPIC_COUNT_HT() {
        return PIC_COUNT_HT;
    }

    public void setPIC_COUNT_HT(int PIC_COUNT_HT) {
        this.PIC_COUNT_HT = PIC_COUNT_HT;
    }

    /**
     * Here the parameter has exactly the field's name and would shadow it, so this. is required.
     */
    public void setList_DWX(List<List_DWX> List_DWX) {
        this.List_DWX = List_DWX;
    }

    public List<List_DWX> getList_DWX() {
        return List_DWX;
    }

    /**
     * There is no range check: any double, including NaN, is stored as given.
     */
    public void setLON(double LON) {
        this.LON = LON;
    }

    public double getLON() {
        return LON;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLAT() {
        return LAT;
    }

    /**
     * Inner class, so each element needs an enclosing BillDetailBean and is created in code as
     * outer.new List_BY(). VALUE and TEXT are stored side by side, with nothing linking one to the
     * other.
     */
    public class List_BY {

        private String ID;
        /**
         * Nothing ties this id to the enclosing bean's ID; a caller that needs them to match must
         * check it.
         */
        private String BY_BILL_ID;
        private String ITEM_STD_ID;
        private String VALUE;
        private String TEXT;

        public String getITEM_STD_ID() {
            return ITEM_STD_ID;
        }

        public void setITEM_STD_ID(String ITEM_STD_ID) {
            this.ITEM_STD_ID = ITEM_STD_ID;
        }

        public String getTEXT() {
            return TEXT;
        }

        public void setTEXT(String TEXT) {
            this.TEXT = TEXT;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBY_BILL_ID() {
            return BY_BILL_ID;
        }

        public void setBY_BILL_ID(String BY_BILL_ID) {
            this.BY_BILL_ID = BY_BILL_ID;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }
    }

    /**
     * Inner class like List_BY. Each element keeps its own BILL_ID, WX_ID and WX_USERNAME, all set
     * independently of the enclosing bean and of each other.
     */
    public class List_DWX {

        private String ID;
        private String BILL_ID;
        private String WX_ID;
        private String DWX_WHY;
        /**
         * DWX_TIME and DWX_NEXTTIME are unparsed strings, so deciding which comes first requires
         * parsing them.
         */
        private String DWX_TIME;
        private String DWX_NEXTTIME;
        private String WX_USERNAME;

        public String getWX_USERNAME() {
            return WX_USERNAME;
        }

        public void setWX_USERNAME(String WX_USERNAME) {
            this.WX_USERNAME = WX_USERNAME;
        }

        public String getDWX_NEXTTIME() {
            return DWX_NEXTTIME;
        }

        public void setDWX_NEXTTIME(String DWX_NEXTTIME) {
            this.DWX_NEXTTIME = DWX_NEXTTIME;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setBILL_ID(String BILL_ID) {
            this.BILL_ID = BILL_ID;
        }

        public String getBILL_ID() {
            return BILL_ID;
        }

        public void setDWX_WHY(String DWX_WHY) {
            this.DWX_WHY = DWX_WHY;
        }

        public String getDWX_WHY() {
            return DWX_WHY;
        }

        public void setDWX_TIME(String DWX_TIME) {
            this.DWX_TIME = DWX_TIME;
        }

        public String getDWX_TIME() {
            return DWX_TIME;
        }

        public void setWX_ID(String WX_ID) {
            this.WX_ID = WX_ID;
        }

        public String getWX_ID() {
            return WX_ID;
        }
    }


}

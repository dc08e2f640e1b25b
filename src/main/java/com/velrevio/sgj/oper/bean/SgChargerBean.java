/*
 * Holds a two-part result in plain mutable objects: a list of List_catgory entries, each pairing
 * two state strings with an int count, and one List_status that groups six count strings with six
 * typed lists of bill records. The bill record classes are non-static inner classes that share a
 * large set of String fields plus double LAT and LON, differ only in a few extra fields, and have
 * no common supertype. No method here computes, validates or copies anything: every setter stores
 * the value or reference it receives and every getter hands it back, so callers fill and read the
 * objects in any order. Unset fields keep Java defaults, which are null for objects, 0.0 for the
 * coordinates and 0 for the int count.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * Top-level holder with two independent properties; nothing links the entries of list_catgory to
 * the counts or lists inside list_status, so a caller that wants them to agree must set both
 * itself. Every nested class below is declared without static, so code outside this class needs an
 * existing SgChargerBean to create one, as in bean.new List_status(), and each nested instance
 * keeps a hidden reference to the outer object that created it.
 */
public class SgChargerBean {
    /**
     * Null until setList_catgory is called. Nothing here creates an empty list in its place, so
     * callers must handle null as well as empty.
     */
    private List<List_catgory> list_catgory;
    /**
     * Null until setList_status is called. Being a single object rather than a list, it carries
     * all six status groups at once, so replacing it drops every count and list of the previous
     * holder together.
     */
    private List_status list_status;

    /**
     * Stores the caller's list reference itself, so later adds or removes made through either
     * reference show up in the other; passing null returns the property to its unset state.
     */
    public void setList_catgory(List<List_catgory> list_catgory) {
        this.list_catgory = list_catgory;
    }

    /**
     * Returns the stored reference, not a copy, so editing the returned list edits this bean.
     * Under JavaBeans introspection the property name is list_catgory, because Introspector
     * lowercases the first letter of List_catgory when the second letter is already lowercase.
     */
    public List<List_catgory> getList_catgory() {
        return list_catgory;
    }

    /**
     * The List_status passed in may have been created through a different SgChargerBean than this
     * one, since the hidden outer reference of an inner object is fixed when it is constructed,
     * not when it is stored here.
     */
    public void setList_status(List_status list_status) {
        this.list_status = list_status;
    }

    /**
     * A chained call such as getList_status().getBill_list_djd().size() needs a null check at each
     * step, because neither this holder nor any of its lists is created by default.
     */
    public List_status getList_status() {
        return list_status;
    }

    /**
     * Record type held in List_status.bill_list_evaluation. Besides the fields every bill record
     * class here declares, it adds WX_USERNAME and WXTYPE_Name but has neither WX_ENDTIME nor
     * CK_USERNAME, so code copying records between types must handle those fields by hand.
     */
    public class Bill_list_evaluation {
        /**
         * Each String field in this class starts as null and no constructor or initializer fills
         * it, so every String getter below can return null until its setter runs.
         */
        private String CATEGORY;
        private String CK_USERID;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        /**
         * A primitive double, so an object whose setLAT was never called reports 0.0 rather than
         * null; callers cannot tell an unset latitude from a real 0.0.
         */
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        /**
         * Stored separately from LAT with no range check, so any double, including NaN or a value
         * outside -180 to 180, is kept exactly as given.
         */
        private double LON;
        /**
         * Kept as a String, so a caller needing a number must parse it: Integer.parseInt on "3"
         * gives 3, while null or non-numeric text makes parseInt throw NumberFormatException.
         */
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        private String WXTYPE;
        private String WXTYPE_Name;
        private String WX_USERNAME;
        private String ZP_USERID;
        private String ZP_USERNAME;

        /**
         * Under JavaBeans introspection the property name stays WX_USERNAME, because Introspector
         * leaves a name unchanged when its first two letters are both capitals; the same applies
         * to ID, LAT and the other all-capital names here.
         */
        public String getWX_USERNAME() {
            return WX_USERNAME;
        }

        /**
         * The parameter wX_USERNAME differs from the field only in the case of its first letter,
         * so the bare assignment reaches the field; renaming the parameter to match the field
         * exactly would make this line assign the parameter to itself and leave the field null.
         */
        public void setWX_USERNAME(String wX_USERNAME) {
            WX_USERNAME = wX_USERNAME;
        }

        /**
         * WXTYPE_Name is stored apart from WXTYPE, so setting one never changes the other; a
         * caller that updates the type code must set this name as well if the two should stay in
         * step.
         */
        public String getWXTYPE_Name() {
            return WXTYPE_Name;
        }

        public void setWXTYPE_Name(String wXTYPE_Name) {
            WXTYPE_Name = wXTYPE_Name;
        }

        /**
         * The parameter has the same name as the field and shadows it, so the this. qualifier is
         * what makes the value reach the field; every setter in this class whose parameter matches
         * its field name depends on that qualifier in the same way.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Returns the String exactly as stored; nothing in this class trims or checks it, so two
         * records match by ID only if their callers set identical strings.
         */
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

        /**
         * WISHTIME, like CREATE_DATE, is a plain String with no parsing here, so whatever format
         * the caller supplies is stored unchanged, and sorting such values as strings follows time
         * order only if that format sorts that way.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * STATUS is set independently of which List_status list holds this record; nothing here
         * checks that the value agrees with the list the record sits in.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
        }

        /**
         * Flag-like values such as ISHAVEPROBLEM, IS_QR and IS_READ are Strings rather than
         * booleans, so a caller testing them must compare text and handle null, since an unset
         * flag reads as null, not false.
         */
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

        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * Takes any double with no check; setLAT(0.0) leaves the object indistinguishable from one
         * whose latitude was never set.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Record type for List_status.bill_list_end. It declares the same fields as
     * Bill_list_evaluation plus WX_ENDTIME, and still has no CK_USERNAME; there is no conversion
     * method between it and the other record classes.
     */
    public class Bill_list_end {
        private String CATEGORY;
        private String CK_USERID;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        private double LON;
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        private String WXTYPE;
        private String WXTYPE_Name;
        /**
         * Present only in this record class; like the other time fields it is a String with no
         * enforced format, and it stays null unless setWX_ENDTIME is called.
         */
        private String WX_ENDTIME;
        private String WX_USERNAME;
        private String ZP_USERID;
        private String ZP_USERNAME;

        /**
         * JavaBeans introspection keeps the property name WX_ENDTIME as written, since it starts
         * with two capitals; a lowercased spelling such as wx_endtime would not match this
         * property.
         */
        public String getWX_ENDTIME() {
            return WX_ENDTIME;
        }

        /**
         * As in setWX_USERNAME, the parameter differs from the field only in the case of its first
         * letter, which is why the assignment needs no this. qualifier.
         */
        public void setWX_ENDTIME(String wX_ENDTIME) {
            WX_ENDTIME = wX_ENDTIME;
        }

        public String getWX_USERNAME() {
            return WX_USERNAME;
        }

        public void setWX_USERNAME(String wX_USERNAME) {
            WX_USERNAME = wX_USERNAME;
        }

        public String getWXTYPE_Name() {
            return WXTYPE_Name;
        }

        public void setWXTYPE_Name(String wXTYPE_Name) {
            WXTYPE_Name = wXTYPE_Name;
        }

        /**
         * Values are held per instance, so a Bill_list_end and a Bill_list_evaluation with the
         * same ID are unrelated objects, and changing a field on one leaves the other as it was.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * Changing STATUS does not move this object between lists; the record stays in whatever
         * list the caller put it in until that list itself is edited.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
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

        /**
         * Stored as given, with no check that the text is numeric or agrees with any picture data
         * held elsewhere.
         */
        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        /**
         * Paired with LAT only by convention; the two coordinates have separate setters, so a
         * caller that updates one and forgets the other leaves a mixed position.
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
    }

    /**
     * Record type for List_status.bill_list_cancle. It has none of WX_USERNAME, WXTYPE_Name or
     * WX_ENDTIME, but adds CK_USERNAME, so it is the only class here holding both CK_USERID and
     * CK_USERNAME.
     */
    public class Bill_list_cancle {
        private String CATEGORY;
        private String CK_USERID;
        /**
         * Stored apart from CK_USERID with no check that the two describe the same user; setting
         * one leaves the other unchanged.
         */
        private String CK_USERNAME;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        private double LON;
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        private String WXTYPE;
        private String ZP_USERID;
        private String ZP_USERNAME;

        public String getCK_USERNAME() {
            return CK_USERNAME;
        }

        /**
         * The parameter is spelled cK_USERNAME, differing from the field only by case, so the
         * assignment needs no this. qualifier; giving it the field's exact name would silently
         * turn the line into a self-assignment.
         */
        public void setCK_USERNAME(String cK_USERNAME) {
            CK_USERNAME = cK_USERNAME;
        }

        /**
         * Same shadowing rule as the other classes: the this. qualifier is required because the
         * parameter hides the field of the same name.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * Moving a record into another bucket, such as bill_list_end, means building a new
         * Bill_list_end and copying each field by hand, since the record classes are unrelated
         * types with no shared supertype besides Object.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
        }

        /**
         * Accepts null, which clears any text set before; no length limit or content check is
         * applied.
         */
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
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

        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        /**
         * Like every coordinate setter here it stores the raw double; a record never given a
         * position returns 0.0 from getLON.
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
    }

    /**
     * Record type for List_status.bill_list_wxz with only the shared base fields: WX_USERNAME,
     * WXTYPE_Name, WX_ENDTIME and CK_USERNAME do not exist here, so code written against
     * Bill_list_evaluation that uses those accessors will not compile against this class.
     */
    public class Bill_list_wxz {
        private String CATEGORY;
        private String CK_USERID;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        private double LON;
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        /**
         * Only the type code is held; unlike Bill_list_evaluation and Bill_list_end this class has
         * no WXTYPE_Name field to pair with it.
         */
        private String WXTYPE;
        private String ZP_USERID;
        private String ZP_USERNAME;

        /**
         * Shadowed parameter again; removing this. would assign the parameter to itself and leave
         * the ID null.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * No link between this value and the List_status bucket holding the record; the two are
         * kept consistent only if the caller does so.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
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

        /**
         * A String count; Integer.parseInt on "0" gives 0, but a null value makes parseInt throw
         * NumberFormatException, so callers should check for null before parsing.
         */
        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * Any double is accepted, including NaN; since the field is primitive, passing a value is
         * the only way to change it from its 0.0 default.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Declares exactly the same fields and accessors as Bill_list_wxz and Bill_list_djd, yet the
     * three are distinct types, so a List of Bill_list_dwx cannot be assigned to a List of
     * Bill_list_wxz even though the contents look alike.
     */
    public class Bill_list_dwx {
        private String CATEGORY;
        private String CK_USERID;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        /**
         * Defaults to 0.0 until setLAT runs, so a consumer placing records by position will put an
         * unset record at latitude 0.
         */
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        private double LON;
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        private String WXTYPE;
        private String ZP_USERID;
        private String ZP_USERNAME;

        /**
         * this. is needed because the parameter shadows the field; the same holds for each
         * matching-name setter in this class.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * Stored as given; nothing here maps a STATUS value to one of the six List_status lists.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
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

        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        /**
         * Stores the raw value with no rounding, so a double passed in comes back unchanged from
         * getLON.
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
    }

    /**
     * Same field set as Bill_list_dwx and Bill_list_wxz. Each record class declares its own copies
     * of these fields, so a change to a shared field, such as adding one, must be repeated in
     * every record class to keep them alike.
     */
    public class Bill_list_djd {
        private String CATEGORY;
        private String CK_USERID;
        private String CREATE_DATE;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String DESCRIPTION;
        private String EVALUATION_LEVEL;
        private String ID;
        private String ISHAVEPROBLEM;
        private String IS_QR;
        private String IS_READ;
        private String JD_USERID;
        private String JD_USERNAME;
        /**
         * Primitive double like the other coordinate fields, so an unset value reads as 0.0, never
         * null.
         */
        private double LAT;
        private String LINKMAN;
        private String LINKTEL;
        private double LON;
        private String PIC_COUNT;
        private String QR_USERID;
        private String QR_USERNAME;
        private String REMARK;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String ROLLBACK_CONTENT;
        private String STATUS;
        private String WISHTIME;
        private String WXLEVEL;
        private String WXTYPE;
        private String ZP_USERID;
        private String ZP_USERNAME;

        /**
         * Parameter shadows the field; the this. qualifier keeps the assignment pointed at the
         * field.
         */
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

        public void setCREATE_USERNAME(String CREATE_USERNAME) {
            this.CREATE_USERNAME = CREATE_USERNAME;
        }

        public String getCREATE_USERNAME() {
            return CREATE_USERNAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        /**
         * Independent of which list holds this record; changing it leaves List_status untouched.
         */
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

        public void setQR_USERNAME(String QR_USERNAME) {
            this.QR_USERNAME = QR_USERNAME;
        }

        public String getQR_USERNAME() {
            return QR_USERNAME;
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

        public void setZP_USERNAME(String ZP_USERNAME) {
            this.ZP_USERNAME = ZP_USERNAME;
        }

        public String getZP_USERNAME() {
            return ZP_USERNAME;
        }

        public void setJD_USERID(String JD_USERID) {
            this.JD_USERID = JD_USERID;
        }

        public String getJD_USERID() {
            return JD_USERID;
        }

        public void setJD_USERNAME(String JD_USERNAME) {
            this.JD_USERNAME = JD_USERNAME;
        }

        public String getJD_USERNAME() {
            return JD_USERNAME;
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

        /**
         * Any String is stored unchecked, so callers reading it as a count must parse it and
         * handle null.
         */
        public void setPIC_COUNT(String PIC_COUNT) {
            this.PIC_COUNT = PIC_COUNT;
        }

        public String getPIC_COUNT() {
            return PIC_COUNT;
        }

        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * No range check; a latitude outside -90 to 90 is stored as given.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Groups six status buckets, each a count String paired with a typed list of records. Counts
     * and lists are separate fields with separate setters, so count_djd is never derived from
     * bill_list_djd.size(): setting a list of 4 records leaves count_djd null until setCount_djd
     * is called, and a count of "10" can sit beside a list of 3.
     */
    public class List_status {
        /**
         * Counts are Strings, unlike List_catgory.billcount, which is an int; comparing them needs
         * parsing, for example Integer.parseInt on "7" yields 7, and a null count makes parseInt
         * throw NumberFormatException.
         */
        private String count_cancle;
        private String count_djd;
        private String count_dwx;
        private String count_end;
        private String count_evaluation;
        private String count_wxz;
        /**
         * Each list field starts as null, not empty, so looping over a getter's result without a
         * null check throws NullPointerException until the matching setter has been called.
         */
        private List<Bill_list_cancle> bill_list_cancle;
        private List<Bill_list_djd> bill_list_djd;
        private List<Bill_list_dwx> bill_list_dwx;
        private List<Bill_list_end> bill_list_end;
        private List<Bill_list_evaluation> bill_list_evaluation;
        private List<Bill_list_wxz> bill_list_wxz;

        /**
         * Under introspection the property name is count_djd, since Introspector lowercases the
         * first letter of Count_djd when the second letter is already lowercase.
         */
        public void setCount_djd(String count_djd) {
            this.count_djd = count_djd;
        }

        public String getCount_djd() {
            return count_djd;
        }

        /**
         * Stores the list reference as given, so the list stays shared with the caller. Its
         * elements are inner-class objects created through some SgChargerBean, which need not be
         * the one that holds this List_status.
         */
        public void setBill_list_djd(List<Bill_list_djd> bill_list_djd) {
            this.bill_list_djd = bill_list_djd;
        }

        /**
         * Returns the stored list, not a copy; adding a record through it changes this holder but
         * leaves count_djd as it was.
         */
        public List<Bill_list_djd> getBill_list_djd() {
            return bill_list_djd;
        }

        public void setCount_dwx(String count_dwx) {
            this.count_dwx = count_dwx;
        }

        public String getCount_dwx() {
            return count_dwx;
        }

        /**
         * Setting this list leaves count_dwx unchanged; callers that rely on the count must update
         * it in a separate call.
         */
        public void setBill_list_dwx(List<Bill_list_dwx> bill_list_dwx) {
            this.bill_list_dwx = bill_list_dwx;
        }

        public List<Bill_list_dwx> getBill_list_dwx() {
            return bill_list_dwx;
        }

        public void setCount_wxz(String count_wxz) {
            this.count_wxz = count_wxz;
        }

        public String getCount_wxz() {
            return count_wxz;
        }

        /**
         * Replaces the whole list reference; there is no method here that appends one record to
         * the existing list.
         */
        public void setBill_list_wxz(List<Bill_list_wxz> bill_list_wxz) {
            this.bill_list_wxz = bill_list_wxz;
        }

        public List<Bill_list_wxz> getBill_list_wxz() {
            return bill_list_wxz;
        }

        public void setCount_cancle(String count_cancle) {
            this.count_cancle = count_cancle;
        }

        public String getCount_cancle() {
            return count_cancle;
        }

        /**
         * Passing null clears the bucket back to its unset state, while count_cancle keeps
         * whatever value it had.
         */
        public void setBill_list_cancle(List<Bill_list_cancle> bill_list_cancle) {
            this.bill_list_cancle = bill_list_cancle;
        }

        public List<Bill_list_cancle> getBill_list_cancle() {
            return bill_list_cancle;
        }

        public void setCount_end(String count_end) {
            this.count_end = count_end;
        }

        public String getCount_end() {
            return count_end;
        }

        /**
         * The list element type is Bill_list_end, so only that class, with its extra WX_ENDTIME
         * field, can be stored in this bucket.
         */
        public void setBill_list_end(List<Bill_list_end> bill_list_end) {
            this.bill_list_end = bill_list_end;
        }

        public List<Bill_list_end> getBill_list_end() {
            return bill_list_end;
        }

        public void setCount_evaluation(String count_evaluation) {
            this.count_evaluation = count_evaluation;
        }

        public String getCount_evaluation() {
            return count_evaluation;
        }

        /**
         * Only Bill_list_evaluation objects fit here; a record from another bucket must be rebuilt
         * as this type before it can be added.
         */
        public void setBill_list_evaluation(List<Bill_list_evaluation> bill_list_evaluation) {
            this.bill_list_evaluation = bill_list_evaluation;
        }

        /**
         * Null until set, like every list getter in this class, so callers should test for null
         * before calling size or iterating.
         */
        public List<Bill_list_evaluation> getBill_list_evaluation() {
            return bill_list_evaluation;
        }
    }

    /**
     * One summary entry of the top-level list_catgory list, made of two state strings and an int
     * count. Unlike the String counts in List_status, billcount needs no parsing, but its default
     * is 0, so an entry whose count was never set looks the same as one with a real count of zero.
     */
    public class List_catgory {
        /**
         * An int, so the largest count it can hold is 2147483647; the setter accepts any int,
         * negatives included, without a check.
         */
        private int billcount;
        private String billstate;
        private String billstate_category;

        /**
         * Introspection gives this property the name billstate_category, matching the field name
         * exactly because it already starts in lowercase.
         */
        public String getBillstate_category() {
            return billstate_category;
        }

        public void setBillstate_category(String billstate_category) {
            this.billstate_category = billstate_category;
        }

        /**
         * Example: setBillcount(5) followed by getBillcount() returns 5; no other field changes,
         * and no count in List_status is touched.
         */
        public void setBillcount(int billcount) {
            this.billcount = billcount;
        }

        public int getBillcount() {
            return billcount;
        }

        /**
         * billstate and billstate_category are independent Strings; setting one neither sets nor
         * clears the other, and nothing here checks that a billstate value matches any List_status
         * bucket.
         */
        public void setBillstate(String billstate) {
            this.billstate = billstate;
        }

        public String getBillstate() {
            return billstate;
        }
    }

}

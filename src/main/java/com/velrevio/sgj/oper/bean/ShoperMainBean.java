/*
 * Holds one snapshot of bill data split into six categories, each kept as a text count plus a list
 * of records, with no logic beyond field access. A caller creates the outer object, fills each
 * count and list through the setters, and reads them back through the getters. The six record
 * types nested inside are non-static inner classes with identical fields, so every record instance
 * is tied to an enclosing outer instance. No method checks, copies or links values, so a count and
 * the size of its list can disagree.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one that leaves all
 * six counts and six lists null; nothing here sets defaults, so a reader must allow for null in
 * every field until its setter has run.
 */
public class ShoperMainBean {

    /**
     * Counts are kept as text, not numbers, so arithmetic needs a parse first: the text "3" goes
     * through Integer.parseInt to 3, while null or non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private String count_djd;//待接单
    /**
     * Holds the list for the same category as count_djd; the two are set by separate calls, so
     * nothing keeps the count equal to this list's size, and a list of 4 records can sit beside a
     * count of "7". Null and an empty list are distinct states a reader must handle apart.
     */
    private List<Bill_list_djd> bill_list_djd;
    /**
     * Paired with bill_list_dwx on the next line; like every count field it is independent text,
     * so updating the list alone leaves this value stale.
     */
    private String count_dwx;//待维修
    /**
     * Its element type, Bill_list_dwx, matches Bill_list_djd field for field but is a separate
     * class, so a Bill_list_djd record cannot be added here without copying each field into a new
     * Bill_list_dwx.
     */
    private List<Bill_list_dwx> bill_list_dwx;
    /**
     * Paired with bill_list_wxz; compare or sort by this count only after parsing it, because text
     * ordering puts "10" before "9".
     */
    private String count_wxz;//维修中
    /**
     * Each element must be created against an outer instance, because Bill_list_wxz is an inner
     * class rather than a static nested one.
     */
    private List<Bill_list_wxz> bill_list_wxz;
    /**
     * Under the JavaBeans naming rules, getCount_cancle and setCount_cancle describe a property
     * named count_cancle, matching this field, so tools that go by bean properties and tools that
     * go by field names see the same name here.
     */
    private String count_cancle;//已取消
    /**
     * As with the other lists, the setter stores whatever reference it gets, null included.
     */
    private List<Bill_list_cancle> bill_list_cancle;
    /**
     * Paired with bill_list_end; holds whatever text was set, with no check that it is numeric or
     * non-negative.
     */
    private String count_end;//已结束
    /**
     * The element type fixes which of the six nested classes the records in this list must be.
     */
    private List<Bill_list_end> bill_list_end;
    /**
     * Paired with bill_list_evaluation, the last of the six count and list pairs; all six follow
     * the same count-then-list layout, so a new category would need a count field, a list field, a
     * nested class and four accessors.
     */
    private String count_evaluation;//已评价
    /**
     * Like the other lists it starts null, so calling size() on it before setBill_list_evaluation
     * has run throws NullPointerException.
     */
    private List<Bill_list_evaluation> bill_list_evaluation;


    /**
     * Setters here assign the argument as given: no trimming, no numeric check and no null guard,
     * so setCount_djd(null) clears the value.
     */
    public void setCount_djd(String count_djd) {
        this.count_djd = count_djd;
    }

    /**
     * Returns the stored text unchanged; callers that need a number must parse it, for example
     * "12" becomes 12 via Integer.parseInt.
     */
    public String getCount_djd() {
        return count_djd;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so records the caller later adds to
     * or removes from that list appear in this bean as well.
     */
    public void setBill_list_djd(List<Bill_list_djd> bill_list_djd) {
        this.bill_list_djd = bill_list_djd;
    }

    /**
     * Returns the same list object held in the field, so changes made through the returned list
     * change this bean's contents; it is null if the setter was never called.
     */
    public List<Bill_list_djd> getBill_list_djd() {
        return bill_list_djd;
    }

    /**
     * Takes the count text for the bill_list_dwx category; calling it does not touch
     * bill_list_dwx, so the two must be kept in step by the caller.
     */
    public void setCount_dwx(String count_dwx) {
        this.count_dwx = count_dwx;
    }

    /**
     * Returns null before setCount_dwx has been called, because the field has no initial value.
     */
    public String getCount_dwx() {
        return count_dwx;
    }

    /**
     * Replaces the whole list reference; the previous list is not merged or cleared, only dropped
     * from this bean.
     */
    public void setBill_list_dwx(List<Bill_list_dwx> bill_list_dwx) {
        this.bill_list_dwx = bill_list_dwx;
    }

    /**
     * Shares the stored list with the caller, so sorting the returned list reorders the records
     * this bean holds.
     */
    public List<Bill_list_dwx> getBill_list_dwx() {
        return bill_list_dwx;
    }

    /**
     * Accepts any text; a later Integer.parseInt on a value such as "2.0" or "two" throws
     * NumberFormatException, so callers that parse it should be ready for that.
     */
    public void setCount_wxz(String count_wxz) {
        this.count_wxz = count_wxz;
    }

    /**
     * The value stays text, so "05" and "5" are unequal under equals even though both parse to 5.
     */
    public String getCount_wxz() {
        return count_wxz;
    }

    /**
     * Keeps the given list object; passing the same list to two beans makes them share it, and an
     * edit through one shows in the other.
     */
    public void setBill_list_wxz(List<Bill_list_wxz> bill_list_wxz) {
        this.bill_list_wxz = bill_list_wxz;
    }

    /**
     * Hands back the stored list itself with no defensive copy, or null if none was set.
     */
    public List<Bill_list_wxz> getBill_list_wxz() {
        return bill_list_wxz;
    }

    /**
     * Stores the count text for the bill_list_cancle category exactly as given.
     */
    public void setCount_cancle(String count_cancle) {
        this.count_cancle = count_cancle;
    }

    public String getCount_cancle() {
        return count_cancle;
    }

    /**
     * Assigns the reference directly; a null argument is accepted and leaves this category without
     * a list.
     */
    public void setBill_list_cancle(List<Bill_list_cancle> bill_list_cancle) {
        this.bill_list_cancle = bill_list_cancle;
    }

    /**
     * Returns the live list, so removing a record through it removes that record from this bean as
     * well.
     */
    public List<Bill_list_cancle> getBill_list_cancle() {
        return bill_list_cancle;
    }

    /**
     * Overwrites the previous count text without comparing it to bill_list_end.
     */
    public void setCount_end(String count_end) {
        this.count_end = count_end;
    }

    public String getCount_end() {
        return count_end;
    }

    /**
     * Stores the list reference as given; nothing checks that its elements are non-null.
     */
    public void setBill_list_end(List<Bill_list_end> bill_list_end) {
        this.bill_list_end = bill_list_end;
    }

    /**
     * Null elements inside the returned list are possible, because the setter does not filter
     * them.
     */
    public List<Bill_list_end> getBill_list_end() {
        return bill_list_end;
    }

    /**
     * Stores the count for the last category; as with the other counts, nothing links it to the
     * list's size.
     */
    public void setCount_evaluation(String count_evaluation) {
        this.count_evaluation = count_evaluation;
    }

    public String getCount_evaluation() {
        return count_evaluation;
    }

    /**
     * Stores the list reference unchanged, so the list object stays shared between caller and
     * bean.
     */
    public void setBill_list_evaluation(List<Bill_list_evaluation> bill_list_evaluation) {
        this.bill_list_evaluation = bill_list_evaluation;
    }

    /**
     * Returns the list or null; a caller that wants an empty list in place of null must substitute
     * one itself.
     */
    public List<Bill_list_evaluation> getBill_list_evaluation() {
        return bill_list_evaluation;
    }

    /**
     * One bill record; as a non-static inner class each instance carries a hidden reference to an
     * enclosing ShoperMainBean, so code outside this class creates one with an expression like
     * bean.new Bill_list_djd(). No equals or hashCode is declared, so two records with the same ID
     * are still unequal, and List.contains or List.remove only matches the exact same object.
     */
    public class Bill_list_djd {

        /**
         * Kept as text and never checked, so nothing stops two records in one list from sharing an
         * ID.
         */
        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        /**
         * Stored as text like most fields in this class; only LON and LAT are numeric.
         */
        private String WXLEVEL;
        private String DESCRIPTION;
        /**
         * Time values such as this and CREATE_DATE are plain strings, so no format is enforced and
         * sorting them compares characters, not times.
         */
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        /**
         * Kept as text, so a value is returned exactly as set, leading zeros or a plus sign
         * included, which a numeric type would lose.
         */
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String CREATE_DATE;
        /**
         * Free text held apart from the list the record sits in; nothing keeps this value matching
         * that list's category.
         */
        private String STATUS;
        /**
         * Flag-like fields such as this, IS_QR and ISHAVEPROBLEM are strings, not booleans, so
         * tests must compare text with equals; == compares references and can be false for equal
         * text.
         */
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        private String EVALUATION_LEVEL;
        /**
         * Held as text, so Integer.parseInt is needed before doing arithmetic with it.
         */
        private String PIC_COUNT;
        /**
         * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * 0.0; the String fields, by contrast, read as null when unset.
         */
        private double LON;
        /**
         * Set separately from LON, so a record can hold a value for one and the default 0.0 for
         * the other.
         */
        private double LAT;

        /**
         * Each setter in this class stores its argument as given and each getter returns the
         * stored value unchanged; none validates, trims or copies.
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
         * Accepts any double, including negative values, NaN and infinities, since no range check
         * is made.
         */
        public void setLON(double LON) {
            this.LON = LON;
        }

        /**
         * Returns 0.0 if setLON was never called, because a primitive field starts at zero.
         */
        public double getLON() {
            return LON;
        }

        /**
         * Independent of setLON; setting one never updates the other.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Same thirty fields and accessors as Bill_list_djd but a distinct type, so records cannot be
     * passed between the two lists without copying every field into a new instance. Like the other
     * nested classes it is non-static and needs an enclosing ShoperMainBean instance to be
     * created.
     */
    public class Bill_list_dwx {

        /**
         * Text identifier with no uniqueness rule; finding the matching record in another list
         * means comparing these strings with equals.
         */
        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        private String WXLEVEL;
        private String DESCRIPTION;
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String CREATE_DATE;
        /**
         * Free text that is not tied to the list holding this record.
         */
        private String STATUS;
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        private String EVALUATION_LEVEL;
        /**
         * Text rather than a number; for example "2" must be parsed to 2 before it can be added to
         * anything.
         */
        private String PIC_COUNT;
        /**
         * Defaults to 0.0 when unset, as in every nested class here.
         */
        private double LON;
        private double LAT;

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
         * No range check; the value is kept exactly as passed.
         */
        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * Stores LAT on its own, leaving LON as it was.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Third record type with the same field list as Bill_list_djd; because the six share no parent
     * type, code that handles all six kinds must either repeat itself per type or copy fields
     * across types.
     */
    public class Bill_list_wxz {

        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        private String WXLEVEL;
        private String DESCRIPTION;
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String CREATE_DATE;
        /**
         * As in the other nested classes, this is independent text, not derived from the list the
         * record belongs to.
         */
        private String STATUS;
        /**
         * Flag stored as a string; test it with equals on the exact text.
         */
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        private String EVALUATION_LEVEL;
        /**
         * Held as text; null or non-numeric content makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String PIC_COUNT;
        /**
         * Primitive, so never null; an unset value reads as 0.0.
         */
        private double LON;
        private double LAT;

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
         * Any double is accepted and stored unchanged.
         */
        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * Stored independently of LON, with no range check.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLAT() {
            return LAT;
        }
    }

    /**
     * Fourth record type, again identical in fields to Bill_list_djd and again a non-static inner
     * class; an instance keeps its enclosing ShoperMainBean reachable for as long as the record
     * itself is reachable.
     */
    public class Bill_list_cancle {

        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        private String WXLEVEL;
        private String DESCRIPTION;
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        /**
         * Date value kept as plain text; no format is checked, so nothing forces two records to
         * use the same layout.
         */
        private String CREATE_DATE;
        private String STATUS;
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        /**
         * A null here means either the setter was never called or it was passed null; the class
         * keeps no way to tell the two apart.
         */
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        private String EVALUATION_LEVEL;
        private String PIC_COUNT;
        /**
         * Like LON in every nested class, a primitive double with 0.0 as its unset value.
         */
        private double LON;
        private double LAT;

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
         * The value is stored without validation.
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
     * Fifth record type with the same fields; because equals is not overridden, finding a record
     * by ID means looping over the list and comparing IDs, since List.indexOf only finds the same
     * object.
     */
    public class Bill_list_end {

        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        private String WXLEVEL;
        private String DESCRIPTION;
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        /**
         * Kept as text; compareTo orders two values by characters, which matches time order only
         * when both use the same fixed-width layout.
         */
        private String CREATE_DATE;
        /**
         * Text that can differ from the category of the list holding this record, since nothing
         * syncs them.
         */
        private String STATUS;
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        private String EVALUATION_LEVEL;
        /**
         * Text count; parse it before comparing, because "10" sorts before "9" as text.
         */
        private String PIC_COUNT;
        /**
         * Defaults to 0.0 when never set.
         */
        private double LON;
        private double LAT;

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
         * No range check is made on the value passed in.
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
     * Sixth and last record type, matching Bill_list_djd field for field; a field added to one of
     * the six classes is not added to the others, so all six must be edited together to stay
     * alike.
     */
    public class Bill_list_evaluation {

        private String ID;
        private String RESOURCE_ID;
        private String RESOURCE_NAME;
        private String CATEGORY;
        private String WXLEVEL;
        private String DESCRIPTION;
        private String WISHTIME;
        private String WXTYPE;
        private String LINKMAN;
        private String LINKTEL;
        private String REMARK;
        private String CREATE_USERID;
        private String CREATE_USERNAME;
        private String CREATE_DATE;
        private String STATUS;
        private String IS_READ;
        private String CK_USERID;
        private String IS_QR;
        private String QR_USERID;
        private String QR_USERNAME;
        private String ROLLBACK_CONTENT;
        private String ZP_USERID;
        private String ZP_USERNAME;
        private String JD_USERID;
        private String JD_USERNAME;
        private String ISHAVEPROBLEM;
        /**
         * Text like the rest, so any ordering of levels has to come from parsing or mapping the
         * strings.
         */
        private String EVALUATION_LEVEL;
        private String PIC_COUNT;
        /**
         * Primitive double; an unset value reads as 0.0.
         */
        private double LON;
        /**
         * Set on its own, independent of LON.
         */
        private double LAT;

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
         * Stores the value without a range check.
         */
        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getLON() {
            return LON;
        }

        /**
         * Any double is accepted, NaN included.
         */
        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        /**
         * Returns 0.0 if never set, the same as a record whose LAT really is 0.0.
         */
        public double getLAT() {
            return LAT;
        }
    }

}

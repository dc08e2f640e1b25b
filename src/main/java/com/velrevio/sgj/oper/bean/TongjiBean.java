/*
 * Holds one summary record: an id, a name and three count or duration values kept as strings,
 * together with a list of detail rows of the nested Bill_list type. Callers fill it through
 * setters and read it back through getters. Nothing is computed from one field to another, so
 * bill_count is not tied to the size of bill_list. Bill_list rows carry their own text fields plus
 * two double coordinates.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class TongjiBean {

    private String id;
    private String name;
    /**
     * bill_count, work_hour and work_hour_ms are text, so any sum or comparison needs the caller
     * to parse them, and a value that is not numeric is stored without complaint.
     */
    private String bill_count;
    private String work_hour;
    private String work_hour_ms;
    /**
     * The list starts as null rather than empty, so readers of getBill_list must handle null when
     * no setter has run.
     */
    private List<Bill_list> bill_list;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBill_count(String bill_count) {
        this.bill_count = bill_count;
    }

    public String getBill_count() {
        return bill_count;
    }

    public void setWork_hour(String work_hour) {
        this.work_hour = work_hour;
    }

    public String getWork_hour() {
        return work_hour;
    }

    public void setWork_hour_ms(String work_hour_ms) {
        this.work_hour_ms = work_hour_ms;
    }

    public String getWork_hour_ms() {
        return work_hour_ms;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here, and edits made
     * through getBill_list are seen by the caller.
     */
    public void setBill_list(List<Bill_list> bill_list) {
        this.bill_list = bill_list;
    }

    public List<Bill_list> getBill_list() {
        return bill_list;
    }

    /**
     * Bill_list is an inner class, not a static one, so each instance holds a reference to an
     * enclosing TongjiBean, and its implicit constructor takes that outer instance as a hidden
     * argument. Outside TongjiBean's instance code it must be created as outer.new Bill_list().
     */
    public class Bill_list {

        /**
         * Every String field below starts null and changes only through its own setter. There is
         * no equals or hashCode, so two rows with the same values are still different objects to
         * collections.
         */
        private String ID;
        private String TASK_BILL_ID;
        private String CATEGORY;
        private String RESOURCE_ID;
        private String CREATE_PEOPLE;
        /**
         * CREATE_DATE, ENTER_DATE, PLANDATE, START_TIME and the other time fields hold text
         * exactly as set. Ordering them by string comparison matches time order only if every
         * value uses one fixed-width format.
         */
        private String CREATE_DATE;
        private String ENTER_DATE;
        private String STATUS;
        private String RESOURCE_NAME;
        private String GROUPNAME_ID;
        private String CREATE_MODE;
        private String XSR_ID;
        private String PLANDATE;
        private String XSR_NAME;
        private String GROUPNAME;
        private String START_TIME;
        private String JD_TIME;
        /**
         * The QR-code fields are text, including QRCODE_LON and QRCODE_LAT, while LON and LAT at
         * the end are doubles. The two pairs are separate fields, and no accessor converts or
         * copies between them.
         */
        private String IS_SWEEP_QRCODE;
        private String QRCODE_TIME;
        private String QRCODE_LON;
        private String QRCODE_LAT;
        private String SWEEP_LOCATION;
        private String ABNORMAL;
        private String XS_SPECIAL_TYPE;
        /**
         * As primitives, LON and LAT default to 0.0 and cannot be null, so an unset coordinate
         * reads as 0.0, the same as a real zero.
         */
        private double LON;
        private double LAT;

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setTASK_BILL_ID(String TASK_BILL_ID) {
            this.TASK_BILL_ID = TASK_BILL_ID;
        }

        public String getTASK_BILL_ID() {
            return TASK_BILL_ID;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setRESOURCE_ID(String RESOURCE_ID) {
            this.RESOURCE_ID = RESOURCE_ID;
        }

        public String getRESOURCE_ID() {
            return RESOURCE_ID;
        }

        public void setCREATE_PEOPLE(String CREATE_PEOPLE) {
            this.CREATE_PEOPLE = CREATE_PEOPLE;
        }

        public String getCREATE_PEOPLE() {
            return CREATE_PEOPLE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setENTER_DATE(String ENTER_DATE) {
            this.ENTER_DATE = ENTER_DATE;
        }

        public String getENTER_DATE() {
            return ENTER_DATE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setRESOURCE_NAME(String RESOURCE_NAME) {
            this.RESOURCE_NAME = RESOURCE_NAME;
        }

        public String getRESOURCE_NAME() {
            return RESOURCE_NAME;
        }

        public void setGROUPNAME_ID(String GROUPNAME_ID) {
            this.GROUPNAME_ID = GROUPNAME_ID;
        }

        public String getGROUPNAME_ID() {
            return GROUPNAME_ID;
        }

        public void setCREATE_MODE(String CREATE_MODE) {
            this.CREATE_MODE = CREATE_MODE;
        }

        public String getCREATE_MODE() {
            return CREATE_MODE;
        }

        public void setXSR_ID(String XSR_ID) {
            this.XSR_ID = XSR_ID;
        }

        public String getXSR_ID() {
            return XSR_ID;
        }

        public void setPLANDATE(String PLANDATE) {
            this.PLANDATE = PLANDATE;
        }

        public String getPLANDATE() {
            return PLANDATE;
        }

        public void setXSR_NAME(String XSR_NAME) {
            this.XSR_NAME = XSR_NAME;
        }

        public String getXSR_NAME() {
            return XSR_NAME;
        }

        public void setGROUPNAME(String GROUPNAME) {
            this.GROUPNAME = GROUPNAME;
        }

        public String getGROUPNAME() {
            return GROUPNAME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setJD_TIME(String JD_TIME) {
            this.JD_TIME = JD_TIME;
        }

        public String getJD_TIME() {
            return JD_TIME;
        }

        public void setIS_SWEEP_QRCODE(String IS_SWEEP_QRCODE) {
            this.IS_SWEEP_QRCODE = IS_SWEEP_QRCODE;
        }

        public String getIS_SWEEP_QRCODE() {
            return IS_SWEEP_QRCODE;
        }

        public void setQRCODE_TIME(String QRCODE_TIME) {
            this.QRCODE_TIME = QRCODE_TIME;
        }

        public String getQRCODE_TIME() {
            return QRCODE_TIME;
        }

        public void setQRCODE_LON(String QRCODE_LON) {
            this.QRCODE_LON = QRCODE_LON;
        }

        public String getQRCODE_LON() {
            return QRCODE_LON;
        }

        public void setQRCODE_LAT(String QRCODE_LAT) {
            this.QRCODE_LAT = QRCODE_LAT;
        }

        public String getQRCODE_LAT() {
            return QRCODE_LAT;
        }

        public void setSWEEP_LOCATION(String SWEEP_LOCATION) {
            this.SWEEP_LOCATION = SWEEP_LOCATION;
        }

        public String getSWEEP_LOCATION() {
            return SWEEP_LOCATION;
        }

        public void setABNORMAL(String ABNORMAL) {
            this.ABNORMAL = ABNORMAL;
        }

        public String getABNORMAL() {
            return ABNORMAL;
        }

        public void setXS_SPECIAL_TYPE(String XS_SPECIAL_TYPE) {
            this.XS_SPECIAL_TYPE = XS_SPECIAL_TYPE;
        }

        public String getXS_SPECIAL_TYPE() {
            return XS_SPECIAL_TYPE;
        }

        /**
         * setLON and setLAT accept any double, including NaN and values outside the usual
         * coordinate ranges, because no range check is done.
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

}

/*
 * Read-only pair of a tour point (XunBean) and, in the nested XS_BILL, the answer recorded there:
 * id, value, text, a has-picture flag and the scan position as text. No setters exist, so fields
 * are filled only from outside.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A guard-tour point of a round (SWEEP_MODEL_LIST) with the answer recorded there, if any (XS_BILL).
 */
public class XunRecordBean {

    private XunBean SWEEP_MODEL_LIST;
    /**
     * Stays null unless an answer was filled in, so callers must null-check before calling its
     * getters.
     */
    private XS_BILL XS_BILL;

    public XunBean getSWEEP_MODEL_LIST() {
        return SWEEP_MODEL_LIST;
    }

    public XS_BILL getXS_BILL() {
        return XS_BILL;
    }

    public static class XS_BILL {
        private String ID;
        private String VALUE;
        private String TEXT;
        /**
         * A String, not a boolean; test it by comparing text, and treat null as unset.
         */
        private String IsHavePic;
        /**
         * Coordinates are strings; parse them before use and expect null when no scan position was
         * filled.
         */
        private String QRCODE_LAT;
        private String QRCODE_LON;

        public String getID() {
            return ID;
        }

        public String getVALUE() {
            return VALUE;
        }

        public String getTEXT() {
            return TEXT;
        }

        public String getIsHavePic() {
            return IsHavePic;
        }

        public String getQRCODE_LAT() {
            return QRCODE_LAT;
        }

        public String getQRCODE_LON() {
            return QRCODE_LON;
        }
    }
}

// Stand-in for the handheld UHF reader SDK (com.uhf.api.cls; no registry serves it): result codes, regions and tag records.
package com.uhf.api.cls;

public class Reader {
    public enum READER_ERR {
        MT_OK_ERR(0), MT_CMD_NO_TAG_ERR(1), MT_CMD_FAILED_ERR(2);

        private final int value;

        READER_ERR(int value) { this.value = value; }

        public int value() { return value; }
    }

    public enum Region_Conf {
        RG_NONE(0), RG_NA(1), RG_EU(2), RG_PRC(3);

        private final int value;

        Region_Conf(int value) { this.value = value; }

        public static Region_Conf valueOf(int value) {
            for (Region_Conf r : values()) if (r.value == value) return r;
            return RG_NONE;
        }
    }

    /** One tag seen by an inventory. */
    public static class TAGINFO {
        public byte[] EpcId;
        public int RSSI;
    }
}

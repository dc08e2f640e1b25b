/*
 * Holds one QR coordinate pair as doubles, each 0.0 until set, with plain accessors and nothing
 * checking the range.
 */
package com.velrevio.sgj.oper.bean;

public class List_xs_items {
    private double QRCODE_LON;       //二维码经度
    private double QRCODE_LAT;       //二维码纬度

    public double getQRCODE_LON() {
        return QRCODE_LON;
    }

    public void setQRCODE_LON(double QRCODE_LON) {
        this.QRCODE_LON = QRCODE_LON;
    }

    public double getQRCODE_LAT() {
        return QRCODE_LAT;
    }

    public void setQRCODE_LAT(double QRCODE_LAT) {
        this.QRCODE_LAT = QRCODE_LAT;
    }
}

package com.velrevio.sgj.oper.rfid;

/**
 * One tag seen in an inventory round: its EPC (hex), the antenna it answered on and its signal.
 */
public class ReadTag {
    public String epcId;
    public int antId;
    public int rssi;
}

package com.velrevio.sgj.oper.rfid;

/**
 * Inventory settings: the Gen2 session, and TidLen (0 = tags are addressed by EPC, else by TID).
 */
public class ReaderParameter {
    public int Session;
    public int TidLen;
}

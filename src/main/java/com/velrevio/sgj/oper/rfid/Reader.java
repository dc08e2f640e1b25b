package com.velrevio.sgj.oper.rfid;

import com.handheld.uhfr.UHFRManager;
import com.uhf.api.cls.Reader.READER_ERR;
import com.uhf.api.cls.Reader.TAGINFO;

import java.util.List;

import cn.pda.serialport.Tools;

/**
 * The serial-port UHF reader used by the older RFID screens (one shared instance, rrlib). It works
 * on the handheld reader SDK: an inventory lists the tags in the field, reads and writes go to a
 * tag's USER bank (3) and return hex text; a failed read gives a short error code instead.
 */
public class Reader {
    public static final Reader rrlib = new Reader();

    public ReaderParameter param = new ReaderParameter();
    public int NoCardCOunt;
    public boolean isSound;
    public boolean isConnect;

    /** Power to the reader's OTG port; the handheld SDK keeps it on. */
    public static void setOTGEnable(boolean enable) {
    }

    /** 0 when the reader answers. */
    public int Connect(String port, int baud) {
        isConnect = UHFRManager.getInstance() != null;
        return isConnect ? 0 : -1;
    }

    public void PowerOff() {
        isConnect = false;
    }

    public void DisConnect() {
        isConnect = false;
    }

    public ReaderParameter GetInventoryPatameter() {
        return param;
    }

    /** One inventory round: adds each tag in the field to tags; the number of tags seen. */
    public int Inventory_G2(byte qValue, byte session, List<ReadTag> tags) {
        List<TAGINFO> seen = UHFRManager.getInstance().tagInventoryByTimer((short) 100);
        for (TAGINFO info : seen) {
            ReadTag tag = new ReadTag();
            tag.epcId = Tools.Bytes2HexString(info.EpcId, info.EpcId.length);
            tag.antId = 1;
            tag.rssi = info.RSSI;
            tags.add(tag);
        }
        return seen.size();
    }

    public void StopRead() {
        UHFRManager.getInstance().stopTagInventory();
    }

    /** A short beep per tag found; nothing to play here. */
    public void beginSound(boolean on) {
    }

    public String ReadDataByEPC(String epc, byte memBank, byte startAddr, byte wordCount, byte[] password) {
        byte[] data = UHFRManager.getInstance().getTagDataByFilter(memBank, startAddr, wordCount, password, (short) 1000, Tools.HexString2Bytes(epc), 1, 2, true);
        if (data == null) return "ff";
        return Tools.Bytes2HexString(data, data.length);
    }

    public String ReadDataByTID(String tid, byte memBank, byte startAddr, byte wordCount, byte[] password) {
        return ReadDataByEPC(tid, memBank, startAddr, wordCount, password);
    }

    /** Writes hex text to the bank; 0 when written. */
    public int WriteDataByEPC(String epc, byte memBank, byte startAddr, byte[] password, String hex) {
        byte[] data = Tools.HexString2Bytes(hex);
        READER_ERR err = UHFRManager.getInstance().writeTagDataByFilter((char) memBank, startAddr, data, data.length, password, (short) 1000, Tools.HexString2Bytes(epc), 1, 2, true);
        return err == READER_ERR.MT_OK_ERR ? 0 : -1;
    }

    public int WriteDataByTID(String tid, byte memBank, byte startAddr, byte[] password, String hex) {
        return WriteDataByEPC(tid, memBank, startAddr, password, hex);
    }
}

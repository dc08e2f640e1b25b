// Stand-in for the handheld UHF reader SDK (com.handheld.uhfr; no registry serves it): inventories, reads and writes the tags in front of the reader.
// Device hook: UHFRManager.tagsInField = the tags in front of the reader (EPC hex -> USER bank bytes), filled by the phone runner.
package com.handheld.uhfr;

import com.uhf.api.cls.Reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pda.serialport.Tools;

public class UHFRManager {
    public static final Map<String, byte[]> tagsInField = new LinkedHashMap<>();

    private static final int BANK_EPC = 1, BANK_USER = 3;
    private static final UHFRManager INSTANCE = new UHFRManager();

    public static UHFRManager getInstance() { return INSTANCE; }

    /** Read and write power; the tags here are always in range. */
    public Reader.READER_ERR setPower(int readPower, int writePower) { return Reader.READER_ERR.MT_OK_ERR; }

    public Reader.READER_ERR setRegion(Reader.Region_Conf region) { return Reader.READER_ERR.MT_OK_ERR; }

    public Reader.READER_ERR setGen2session(boolean session1) { return Reader.READER_ERR.MT_OK_ERR; }

    public Reader.READER_ERR stopTagInventory() { return Reader.READER_ERR.MT_OK_ERR; }

    public void close() { }

    /** One inventory round: every tag in the field answers once. */
    public List<Reader.TAGINFO> tagInventoryByTimer(short timeoutMs) {
        List<Reader.TAGINFO> list = new ArrayList<>();
        synchronized (tagsInField) {
            for (String epc : tagsInField.keySet()) {
                Reader.TAGINFO info = new Reader.TAGINFO();
                info.EpcId = Tools.HexString2Bytes(epc);
                info.RSSI = -50;
                list.add(info);
            }
        }
        return list;
    }

    /** Reads wordCount words from the bank of the first tag in the field into data. */
    public Reader.READER_ERR getTagData(int bank, int startAddr, int wordCount, byte[] data, byte[] password, short timeoutMs) {
        return getTagData(new byte[0], BANK_EPC, 2, true, bank, startAddr, wordCount, data);
    }

    /** Reads wordCount words from the bank of the tag picked by the filter; null when no tag answers. */
    public byte[] getTagDataByFilter(int bank, int startAddr, int wordCount, byte[] password, short timeoutMs,
                                     byte[] filter, int fbank, int fstart, boolean matching) {
        byte[] data = new byte[wordCount * 2];
        return getTagData(filter, fbank, fstart, matching, bank, startAddr, wordCount, data) == Reader.READER_ERR.MT_OK_ERR ? data : null;
    }

    /** The EPC of the first tag whose bank fbank, from word fstart, holds filter (or, unless matching, does not). */
    private static String tagWith(byte[] filter, int fbank, int fstart, boolean matching) {
        for (Map.Entry<String, byte[]> tag : tagsInField.entrySet()) {
            byte[] mem = fbank == BANK_USER ? tag.getValue() : fbank == BANK_EPC ? Tools.HexString2Bytes(tag.getKey()) : null;
            int offset = fbank == BANK_EPC ? (fstart - 2) * 2 : fstart * 2;
            boolean holds = mem != null && offset >= 0 && offset + filter.length <= mem.length
                    && Arrays.equals(Arrays.copyOfRange(mem, offset, offset + filter.length), filter);
            if (holds == matching) return tag.getKey();
        }
        return null;
    }

    private Reader.READER_ERR getTagData(byte[] filter, int fbank, int fstart, boolean matching, int bank, int startAddr, int wordCount, byte[] data) {
        synchronized (tagsInField) {
            String epc = tagWith(filter, fbank, fstart, matching);
            if (epc == null) return Reader.READER_ERR.MT_CMD_NO_TAG_ERR;
            byte[] mem = bank == BANK_USER ? tagsInField.get(epc) : bank == BANK_EPC ? Tools.HexString2Bytes(epc) : null;
            int offset = bank == BANK_EPC ? (startAddr - 2) * 2 : startAddr * 2;
            if (mem == null || offset < 0) return Reader.READER_ERR.MT_CMD_FAILED_ERR;
            for (int i = 0; i < wordCount * 2 && i < data.length; i++) data[i] = offset + i < mem.length ? mem[offset + i] : 0;
            return Reader.READER_ERR.MT_OK_ERR;
        }
    }

    /** Writes len bytes at word startAddr of the bank of the first tag in the field (EPC words count from 2). */
    public Reader.READER_ERR writeTagData(char bank, int startAddr, byte[] data, int len, byte[] password, short timeoutMs) {
        return writeTagDataByFilter(bank, startAddr, data, len, password, timeoutMs, new byte[0], BANK_EPC, 2, true);
    }

    /** Writes to the bank of the tag picked by the filter, as writeTagData does to the first tag. */
    public Reader.READER_ERR writeTagDataByFilter(char bank, int startAddr, byte[] data, int len, byte[] password, short timeoutMs,
                                                  byte[] filter, int fbank, int fstart, boolean matching) {
        synchronized (tagsInField) {
            String epc = tagWith(filter, fbank, fstart, matching);
            if (epc == null) return Reader.READER_ERR.MT_CMD_NO_TAG_ERR;
            int offset = bank == BANK_EPC ? (startAddr - 2) * 2 : startAddr * 2;
            if ((bank != BANK_EPC && bank != BANK_USER) || offset < 0) return Reader.READER_ERR.MT_CMD_FAILED_ERR;
            byte[] mem = bank == BANK_USER ? tagsInField.get(epc) : Tools.HexString2Bytes(epc);
            mem = Arrays.copyOf(mem == null ? new byte[0] : mem, Math.max(mem == null ? 0 : mem.length, offset + len));
            System.arraycopy(data, 0, mem, offset, len);
            if (bank == BANK_USER) {
                tagsInField.put(epc, mem);
            } else {
                Map<String, byte[]> all = new LinkedHashMap<>(tagsInField);
                tagsInField.clear();
                for (Map.Entry<String, byte[]> tag : all.entrySet())
                    tagsInField.put(tag.getKey().equals(epc) ? Tools.Bytes2HexString(mem, mem.length) : tag.getKey(), tag.getValue());
            }
            return Reader.READER_ERR.MT_OK_ERR;
        }
    }
}

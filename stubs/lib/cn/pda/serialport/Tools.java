// Stand-in for the handheld UHF reader SDK (cn.pda.serialport; no registry serves it): hex text and bytes.
package cn.pda.serialport;

public class Tools {
    /** Upper-case hex of the first len bytes. */
    public static String Bytes2HexString(byte[] b, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(String.format("%02X", b[i] & 0xff));
        return sb.toString();
    }

    /** Bytes of a hex string; an odd last digit is read as the high half of a byte. */
    public static byte[] HexString2Bytes(String hex) {
        byte[] out = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < hex.length(); i++) {
            out[i / 2] |= Character.digit(hex.charAt(i), 16) << (i % 2 == 0 ? 4 : 0);
        }
        return out;
    }
}

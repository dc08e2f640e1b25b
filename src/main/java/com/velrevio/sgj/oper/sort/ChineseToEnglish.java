package com.velrevio.sgj.oper.sort;

import java.io.UnsupportedEncodingException;

/**
 * First letters of Chinese names, from the GB2312 code of each character: GB2312 files its
 * level-1 characters by pinyin, so the code range tells the first letter.
 */
public class ChineseToEnglish {

    private static final int[] LI_SECPOSVALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String[] LC_FIRSTLETTER = {"a", "b", "c", "d", "e", "f", "g", "h", "j", "k",
            "l", "m", "n", "o", "p", "q", "r", "s", "t", "w", "x", "y", "z"};

    /**
     * The first letter of each character of the text (other characters as they are).
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        for (char c : chinese.toCharArray()) {
            if (c < 128) {
                sb.append(c);
                continue;
            }
            String letter = letterOf(c);
            sb.append(letter == null ? String.valueOf(c) : letter);
        }
        return sb.toString();
    }

    /**
     * The code of a character: its ASCII value, or for a GB2312 character the region-position
     * value used above; 0 if it has none.
     */
    public static int getCnAscii(char cn) {
        byte[] bytes;
        try {
            bytes = String.valueOf(cn).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length == 1) {
            return bytes[0];
        }
        if (bytes.length == 2) {
            int hi = (256 + bytes[0]) % 256 - 160;
            int lo = (256 + bytes[1]) % 256 - 160;
            return hi * 100 + lo;
        }
        return 0;
    }

    private static String letterOf(char c) {
        int code = getCnAscii(c);
        if (code < LI_SECPOSVALUE[0] || code >= LI_SECPOSVALUE[LI_SECPOSVALUE.length - 1]) {
            return null;
        }
        for (int i = 0; i < LC_FIRSTLETTER.length; i++) {
            if (code >= LI_SECPOSVALUE[i] && code < LI_SECPOSVALUE[i + 1]) {
                return LC_FIRSTLETTER[i];
            }
        }
        return null;
    }
}

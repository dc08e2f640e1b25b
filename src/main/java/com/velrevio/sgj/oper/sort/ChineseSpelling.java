package com.velrevio.sgj.oper.sort;

import android.icu.text.Transliterator;

/**
 * Spells a text in pinyin without tones or spaces ("北京" gives "beijing"); letters and digits
 * stay as they are. setResource sets the text, getSpelling gives its spelling.
 */
public class ChineseSpelling {
    private static ChineseSpelling instance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    private String resource = "";

    public static synchronized ChineseSpelling getInstance() {
        if (instance == null) {
            instance = new ChineseSpelling();
        }
        return instance;
    }

    public void setResource(String resource) {
        this.resource = resource == null ? "" : resource;
    }

    public String getSpelling() {
        return toLatin.transliterate(resource).replace(" ", "");
    }
}

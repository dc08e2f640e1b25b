package com.velrevio.sgj.oper.bean;

/**
 * A chosen entry shown as a chip: its id and its word.
 */
public class KeyBean {
    private String id;
    private String word;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}

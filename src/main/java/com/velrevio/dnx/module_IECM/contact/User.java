package com.velrevio.dnx.module_IECM.contact;

/**
 * One contact of a list sorted by index letter.
 */
public class User {
    private String name;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}

/*
 * Holds one entry's text fields plus a boolean choose flag. No setter checks or links the values.
 */
package com.velrevio.sgj.oper.bean;

public class ContactBean {

    private String RFID_CODE;
    private String USER_ID;
    private String USER_NAME;
    /**
     * AGE is a String, so it accepts empty or non-numeric text, and a numeric comparison needs
     * parsing first.
     */
    private String AGE;
    private String GENDER;
    /**
     * HAND_TELEPHONE as text keeps leading zeros and formatting characters that a numeric type
     * would lose.
     */
    private String HAND_TELEPHONE;
    /**
     * choose is a primitive boolean, so isChoose returns false on a new object until
     * setChoose(true) is called.
     */
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getRFID_CODE() {
        return RFID_CODE;
    }

    public void setRFID_CODE(String RFID_CODE) {
        this.RFID_CODE = RFID_CODE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getHAND_TELEPHONE() {
        return HAND_TELEPHONE;
    }

    public void setHAND_TELEPHONE(String HAND_TELEPHONE) {
        this.HAND_TELEPHONE = HAND_TELEPHONE;
    }
}

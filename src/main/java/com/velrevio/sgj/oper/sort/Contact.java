/*
 * Plain data holder for one contact row; every field is private with a getter and a setter, and
 * nothing is checked or derived on set.
 */
package com.velrevio.sgj.oper.sort;

/**
 * One row of the contact list: a person with the letter the list files them under.
 */
public class Contact {
    private String id;
    private String name;
    /**
     * Stored separately, not computed from name, so it must be set when the contact is built.
     */
    private String letter;
    private String phone;
    /**
     * Age is text, so sorting by it compares characters, which puts "9" after "10".
     */
    private String age;
    private String gender;
    private String rfid_code;
    private String dept;
    /**
     * Selection flag for the row; it stays false until setChoose(true) is called.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRfid_code() {
        return rfid_code;
    }

    public void setRfid_code(String rfid_code) {
        this.rfid_code = rfid_code;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

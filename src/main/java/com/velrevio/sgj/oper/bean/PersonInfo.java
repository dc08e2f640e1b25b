/*
 * Row header of the schedule grid holding a person's ID, name and a choose flag, stored as given
 * with no checks.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A row header of the schedule grid: one person.
 */
public class PersonInfo {
    private String ID;
    private String name;
    /**
     * Defaults to false, so a new row is unchosen until setChoose(true).
     */
    private boolean choose;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}

/*
 * Holds a department name, its users as an ArrayList of List_user, and a text of chosen names; the
 * list is kept by reference, so toggling a user's choose flag through the getter changes this
 * bean's list.
 */
package com.velrevio.sgj.oper.bean;

import java.util.ArrayList;

/**
 * A department with its users, from get_user; chooseName lists the chosen users.
 */
public class PaibanUserBean {
    private String dept_name;
    private ArrayList<List_user> list_user;
    /**
     * Nothing here derives chooseName from list_user, so code that changes choose flags must also
     * reset this text or the two disagree.
     */
    private String chooseName;

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public ArrayList<List_user> getList_user() {
        return list_user;
    }

    public void setList_user(ArrayList<List_user> list_user) {
        this.list_user = list_user;
    }

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

}

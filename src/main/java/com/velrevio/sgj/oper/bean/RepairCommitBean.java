/*
 * Holds one record of text fields plus a list of id and name pairs, each behind a plain getter and
 * setter. It is not Parcelable and has no constructor of its own, so a fresh instance has every
 * field null. The pairs are kept in an inner class of the same name as the list field. Setting one
 * field never updates another.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class RepairCommitBean {

    private String TAKE_BUG_TIME;
    private String HANDLE_BUG_USERID;
    private String HANDLE_BUG_USERNAME;

    private String ID;
    private String REPORT_ID;
    private String HANDLE_BUG_START_TIME;
    private String HANDLE_BUG_END_TIME;
    private String HANDLE_BUG_CONTENT;
    /**
     * This string and the list below are separate fields. Setting one leaves the other unchanged,
     * so callers that need both to agree must set both.
     */
    private String HANDLE_BUG_GROUP_USERS;
    /**
     * The field and the inner class share one name. Java keeps them apart by context: where a type
     * is expected, the name means the class, and elsewhere it means the field.
     */
    private List<HANDLE_BUG_GROUP_USERS_NAME> HANDLE_BUG_GROUP_USERS_NAME;

    public String getADMIN_CONFIRM_USERNAME() {
        return ADMIN_CONFIRM_USERNAME;
    }

    public void setADMIN_CONFIRM_USERNAME(String ADMIN_CONFIRM_USERNAME) {
        this.ADMIN_CONFIRM_USERNAME = ADMIN_CONFIRM_USERNAME;
    }

    private String HANDLE_RES;
    private String ADMIN_CONFIRM_RES;
    private String ADMIN_CONFIRM_TIME;
    private String ADMIN_CONFIRM_CONTENT;
    private String ADMIN_CONFIRM_USERID;
    private String ADMIN_CONFIRM_USERNAME;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setREPORT_ID(String REPORT_ID) {
        this.REPORT_ID = REPORT_ID;
    }

    public String getREPORT_ID() {
        return REPORT_ID;
    }

    public void setHANDLE_BUG_START_TIME(String HANDLE_BUG_START_TIME) {
        this.HANDLE_BUG_START_TIME = HANDLE_BUG_START_TIME;
    }

    public String getHANDLE_BUG_START_TIME() {
        return HANDLE_BUG_START_TIME;
    }

    public void setHANDLE_BUG_END_TIME(String HANDLE_BUG_END_TIME) {
        this.HANDLE_BUG_END_TIME = HANDLE_BUG_END_TIME;
    }

    public String getHANDLE_BUG_END_TIME() {
        return HANDLE_BUG_END_TIME;
    }

    public void setHANDLE_BUG_CONTENT(String HANDLE_BUG_CONTENT) {
        this.HANDLE_BUG_CONTENT = HANDLE_BUG_CONTENT;
    }

    public String getHANDLE_BUG_CONTENT() {
        return HANDLE_BUG_CONTENT;
    }


    public void setHANDLE_BUG_USERID(String HANDLE_BUG_USERID) {
        this.HANDLE_BUG_USERID = HANDLE_BUG_USERID;
    }

    public String getHANDLE_BUG_USERID() {
        return HANDLE_BUG_USERID;
    }

    public void setHANDLE_BUG_USERNAME(String HANDLE_BUG_USERNAME) {
        this.HANDLE_BUG_USERNAME = HANDLE_BUG_USERNAME;
    }

    public String getHANDLE_BUG_USERNAME() {
        return HANDLE_BUG_USERNAME;
    }

    public void setHANDLE_BUG_GROUP_USERS(String HANDLE_BUG_GROUP_USERS) {
        this.HANDLE_BUG_GROUP_USERS = HANDLE_BUG_GROUP_USERS;
    }

    public String getHANDLE_BUG_GROUP_USERS() {
        return HANDLE_BUG_GROUP_USERS;
    }


    public void setHANDLE_RES(String HANDLE_RES) {
        this.HANDLE_RES = HANDLE_RES;
    }

    public String getHANDLE_RES() {
        return HANDLE_RES;
    }

    public void setADMIN_CONFIRM_RES(String ADMIN_CONFIRM_RES) {
        this.ADMIN_CONFIRM_RES = ADMIN_CONFIRM_RES;
    }

    public String getADMIN_CONFIRM_RES() {
        return ADMIN_CONFIRM_RES;
    }

    public void setADMIN_CONFIRM_TIME(String ADMIN_CONFIRM_TIME) {
        this.ADMIN_CONFIRM_TIME = ADMIN_CONFIRM_TIME;
    }

    public String getADMIN_CONFIRM_TIME() {
        return ADMIN_CONFIRM_TIME;
    }

    public void setADMIN_CONFIRM_CONTENT(String ADMIN_CONFIRM_CONTENT) {
        this.ADMIN_CONFIRM_CONTENT = ADMIN_CONFIRM_CONTENT;
    }

    public String getADMIN_CONFIRM_CONTENT() {
        return ADMIN_CONFIRM_CONTENT;
    }

    public void setADMIN_CONFIRM_USERID(String ADMIN_CONFIRM_USERID) {
        this.ADMIN_CONFIRM_USERID = ADMIN_CONFIRM_USERID;
    }

    public String getADMIN_CONFIRM_USERID() {
        return ADMIN_CONFIRM_USERID;
    }

    public String getTAKE_BUG_TIME() {
        return TAKE_BUG_TIME;
    }

    public void setTAKE_BUG_TIME(String TAKE_BUG_TIME) {
        this.TAKE_BUG_TIME = TAKE_BUG_TIME;
    }

    /**
     * Stores the caller's list as it is, and the getter returns that same list. Changes to the
     * list made outside show up here.
     */
    public void setHANDLE_BUG_GROUP_USERS_NAME(List<HANDLE_BUG_GROUP_USERS_NAME> HANDLE_BUG_GROUP_USERS_NAME) {
        this.HANDLE_BUG_GROUP_USERS_NAME = HANDLE_BUG_GROUP_USERS_NAME;
    }

    public List<HANDLE_BUG_GROUP_USERS_NAME> getHANDLE_BUG_GROUP_USERS_NAME() {
        return this.HANDLE_BUG_GROUP_USERS_NAME;
    }


    /**
     * This inner class is not static, so each instance is tied to an enclosing RepairCommitBean.
     * Code elsewhere must create it as outer.new HANDLE_BUG_GROUP_USERS_NAME(), not with a plain
     * new.
     */
    public class HANDLE_BUG_GROUP_USERS_NAME {

        /**
         * Both values are strings that start null and are set only through the setters below.
         */
        private String user_id;
        private String user_name;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_name() {
            return this.user_name;
        }
    }
}

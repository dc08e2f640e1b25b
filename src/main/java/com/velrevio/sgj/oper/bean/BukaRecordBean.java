/*
 * Holds one record made entirely of String fields, each set and read through its own setter and
 * getter with no checks or conversions. Times, IN_OFF and APPROVER_STATE are kept as raw text, so
 * their format and allowed values depend on the code that fills and reads the object. Every field
 * is null until its setter is called.
 */
package com.velrevio.sgj.oper.bean;

public class BukaRecordBean {
    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    private String SU_WORK_TIME;
    public void setSU_WORK_TIME(String SU_WORK_TIME){
        this.SU_WORK_TIME = SU_WORK_TIME;
    }
    public String getSU_WORK_TIME(){
        return this.SU_WORK_TIME;
    }
    private String RESOURCE_ID;
    public void setRESOURCE_ID(String RESOURCE_ID){
        this.RESOURCE_ID = RESOURCE_ID;
    }
    public String getRESOURCE_ID(){
        return this.RESOURCE_ID;
    }
    private String IN_OFF;
    public void setIN_OFF(String IN_OFF){
        this.IN_OFF = IN_OFF;
    }
    public String getIN_OFF(){
        return this.IN_OFF;
    }
    private String SU_REASON;
    public void setSU_REASON(String SU_REASON){
        this.SU_REASON = SU_REASON;
    }
    public String getSU_REASON(){
        return this.SU_REASON;
    }
    /**
     * The approver, copy and SU users each come as an id field plus a separate name field. No
     * setter ties the two together, so both halves must be set for a consistent record.
     */
    private String APPROVER_USER_ID;
    public void setAPPROVER_USER_ID(String APPROVER_USER_ID){
        this.APPROVER_USER_ID = APPROVER_USER_ID;
    }
    public String getAPPROVER_USER_ID(){
        return this.APPROVER_USER_ID;
    }
    private String COPY_USER_ID;
    public void setCOPY_USER_ID(String COPY_USER_ID){
        this.COPY_USER_ID = COPY_USER_ID;
    }
    public String getCOPY_USER_ID(){
        return this.COPY_USER_ID;
    }
    private String SU_USER_ID;
    public void setSU_USER_ID(String SU_USER_ID){
        this.SU_USER_ID = SU_USER_ID;
    }
    public String getSU_USER_ID(){
        return this.SU_USER_ID;
    }
    private String APPROVER_USER_NAME;
    public void setAPPROVER_USER_NAME(String APPROVER_USER_NAME){
        this.APPROVER_USER_NAME = APPROVER_USER_NAME;
    }
    public String getAPPROVER_USER_NAME(){
        return this.APPROVER_USER_NAME;
    }
    private String COPY_USER_NAME;
    public void setCOPY_USER_NAME(String COPY_USER_NAME){
        this.COPY_USER_NAME = COPY_USER_NAME;
    }
    public String getCOPY_USER_NAME(){
        return this.COPY_USER_NAME;
    }
    private String SU_USER_NAME;
    public void setSU_USER_NAME(String SU_USER_NAME){
        this.SU_USER_NAME = SU_USER_NAME;
    }
    public String getSU_USER_NAME(){
        return this.SU_USER_NAME;
    }
    /**
     * CREATE_TIME and APPROVER_TIME are unparsed text. Comparing them as Strings gives time order
     * only when both use the same fixed-width format.
     */
    private String CREATE_TIME;
    public void setCREATE_TIME(String CREATE_TIME){
        this.CREATE_TIME = CREATE_TIME;
    }
    public String getCREATE_TIME(){
        return this.CREATE_TIME;
    }
    /**
     * APPROVER_STATE accepts any String, including null, and nothing here limits it to a known set
     * of states.
     */
    private String APPROVER_STATE;
    public void setAPPROVER_STATE(String APPROVER_STATE){
        this.APPROVER_STATE = APPROVER_STATE;
    }
    public String getAPPROVER_STATE(){
        return this.APPROVER_STATE;
    }
    private String APPROVER_TIME;
    public void setAPPROVER_TIME(String APPROVER_TIME){
        this.APPROVER_TIME = APPROVER_TIME;
    }
    public String getAPPROVER_TIME(){
        return this.APPROVER_TIME;
    }
    private String REMARK;
    public void setREMARK(String REMARK){
        this.REMARK = REMARK;
    }
    public String getREMARK(){
        return this.REMARK;
    }
}

/*
 * Holds one record with String fields for DOC_OID, DOC_NAME, DOC_EXT, DATA_TABLE, USER_NAME,
 * progress and isDownLoad, and int fields for WORK_ID, DATA_ID, FILE_SIZE and STATE. Values are
 * stored and returned as given, and progress and isDownLoad can be updated independently of the
 * rest.
 */
package com.velrevio.sgj.oper.bean;

public class DocBean {

    private String DOC_OID;
    /**
     * progress is text, so showing it as a number needs parsing, and no range such as 0 to 100 is
     * checked.
     */
    private String progress;
    private String isDownLoad;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getIsDownLoad() {
        return isDownLoad;
    }

    public void setIsDownLoad(String isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public void setDOC_OID(String DOC_OID){
        this.DOC_OID = DOC_OID;
    }
    public String getDOC_OID(){
        return this.DOC_OID;
    }
    private String DOC_NAME;
    public void setDOC_NAME(String DOC_NAME){
        this.DOC_NAME = DOC_NAME;
    }
    public String getDOC_NAME(){
        return this.DOC_NAME;
    }
    private String DOC_EXT;
    public void setDOC_EXT(String DOC_EXT){
        this.DOC_EXT = DOC_EXT;
    }
    public String getDOC_EXT(){
        return this.DOC_EXT;
    }
    /**
     * The int fields default to 0 when never set, so a 0 from WORK_ID, DATA_ID or STATE cannot by
     * itself tell an unset object from one given 0.
     */
    private int WORK_ID;
    public void setWORK_ID(int WORK_ID){
        this.WORK_ID = WORK_ID;
    }
    public int getWORK_ID(){
        return this.WORK_ID;
    }
    private String DATA_TABLE;
    public void setDATA_TABLE(String DATA_TABLE){
        this.DATA_TABLE = DATA_TABLE;
    }
    public String getDATA_TABLE(){
        return this.DATA_TABLE;
    }
    private int DATA_ID;
    public void setDATA_ID(int DATA_ID){
        this.DATA_ID = DATA_ID;
    }
    public int getDATA_ID(){
        return this.DATA_ID;
    }
    /**
     * FILE_SIZE is an int, so it holds at most 2147483647. The setter stores whatever it receives
     * without a range check.
     */
    private int FILE_SIZE;
    public void setFILE_SIZE(int FILE_SIZE){
        this.FILE_SIZE = FILE_SIZE;
    }
    public int getFILE_SIZE(){
        return this.FILE_SIZE;
    }
    private int STATE;
    public void setSTATE(int STATE){
        this.STATE = STATE;
    }
    public int getSTATE(){
        return this.STATE;
    }
    private String USER_NAME;
    public void setUSER_NAME(String USER_NAME){
        this.USER_NAME = USER_NAME;
    }
    public String getUSER_NAME(){
        return this.USER_NAME;
    }
}

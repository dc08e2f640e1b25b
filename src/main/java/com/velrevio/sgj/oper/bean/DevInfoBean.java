/*
 * Describes one record with its own text fields and a list of List_case_field entries, each
 * pairing one FileModel with one CaseModel. FileModel carries attributes such as TYPE, ORD,
 * PARAMETER, IS_MANDATORY and DECIMAL_PLACE. CaseModel carries a FIELD_ID, a FIELD_VALUE and an
 * isModify flag. Nothing in this code matches a CaseModel's FIELD_ID to a FileModel's ID; the
 * pairing exists only because both objects sit in the same List_case_field. All three nested
 * classes are inner, not static, so every instance is tied to an enclosing DevInfoBean.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class DevInfoBean {
    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    private String PARENT_RESOURCE_ID;
    public void setPARENT_RESOURCE_ID(String PARENT_RESOURCE_ID){
        this.PARENT_RESOURCE_ID = PARENT_RESOURCE_ID;
    }
    public String getPARENT_RESOURCE_ID(){
        return this.PARENT_RESOURCE_ID;
    }
    private String SUB_RESOURCE_TYPE_ID;
    public void setSUB_RESOURCE_TYPE_ID(String SUB_RESOURCE_TYPE_ID){
        this.SUB_RESOURCE_TYPE_ID = SUB_RESOURCE_TYPE_ID;
    }
    public String getSUB_RESOURCE_TYPE_ID(){
        return this.SUB_RESOURCE_TYPE_ID;
    }
    private String NAME;
    public void setNAME(String NAME){
        this.NAME = NAME;
    }
    public String getNAME(){
        return this.NAME;
    }
    private String CONFIRM_TIME;
    public void setCONFIRM_TIME(String CONFIRM_TIME){
        this.CONFIRM_TIME = CONFIRM_TIME;
    }
    public String getCONFIRM_TIME(){
        return this.CONFIRM_TIME;
    }

    /**
     * Stays null until setList_case_field is called, so callers must check before iterating. The
     * setter keeps the given list reference without copying it.
     */
    private List<List_case_field> list_case_field;

    public void setList_case_field(List<List_case_field> list_case_field) {
        this.list_case_field = list_case_field;
    }

    public List<List_case_field> getList_case_field() {
        return list_case_field;
    }

    /**
     * As an inner class, each instance holds a reference to its enclosing DevInfoBean and must be
     * created through one, for example bean.new List_case_field().
     */
    public class List_case_field {
        /**
         * Either model may be null; each getter returns whatever its setter last stored.
         */
        private CaseModel caseModel;
        private FileModel fileModel;
        public void setCaseModel(CaseModel caseModel) {
            this.caseModel = caseModel;
        }
        public CaseModel getCaseModel() {
            return caseModel;
        }

        public void setFileModel(FileModel fileModel) {
            this.fileModel = fileModel;
        }
        public FileModel getFileModel() {
            return fileModel;
        }
    }

    /**
     * Repeats the ID, SUB_RESOURCE_TYPE_ID and NAME attributes that the outer class also has, but
     * these are separate fields, and setting one never changes the other.
     */
    public class FileModel {
        private String ID;
        public void setID(String ID){
            this.ID = ID;
        }
        public String getID(){
            return this.ID;
        }
        private String SUB_RESOURCE_TYPE_ID;
        public void setSUB_RESOURCE_TYPE_ID(String SUB_RESOURCE_TYPE_ID){
            this.SUB_RESOURCE_TYPE_ID = SUB_RESOURCE_TYPE_ID;
        }
        public String getSUB_RESOURCE_TYPE_ID(){
            return this.SUB_RESOURCE_TYPE_ID;
        }
        private String NAME;
        public void setNAME(String NAME){
            this.NAME = NAME;
        }
        public String getNAME(){
            return this.NAME;
        }
        /**
         * ORD is kept as a String, so sorting on it directly gives text order, where "10" comes
         * before "9". Parse it first to order numerically.
         */
        private String ORD;
        public void setORD(String ORD){
            this.ORD = ORD;
        }
        public String getORD(){
            return this.ORD;
        }
        private String TYPE;
        public void setTYPE(String TYPE){
            this.TYPE = TYPE;
        }
        public String getTYPE(){
            return this.TYPE;
        }
        private String PARAMETER;

        public String getPARAMETER() {
            return PARAMETER;
        }

        public void setPARAMETER(String PARAMETER) {
            this.PARAMETER = PARAMETER;
        }

        /**
         * IS_MANDATORY and DECIMAL_PLACE are text as well. Nothing here requires a value or rounds
         * to the given places, so the code using them must parse and apply them itself.
         */
        private String IS_MANDATORY;
        public void setIS_MANDATORY(String IS_MANDATORY){
            this.IS_MANDATORY = IS_MANDATORY;
        }
        public String getIS_MANDATORY(){
            return this.IS_MANDATORY;
        }
        private String DECIMAL_PLACE;
        public void setDECIMAL_PLACE(String DECIMAL_PLACE){
            this.DECIMAL_PLACE = DECIMAL_PLACE;
        }
        public String getDECIMAL_PLACE(){
            return this.DECIMAL_PLACE;
        }
    }


    public class CaseModel {
        private String ID;
        public void setID(String ID){
            this.ID = ID;
        }
        public String getID(){
            return this.ID;
        }
        private String FIELD_ID;
        public void setFIELD_ID(String FIELD_ID){
            this.FIELD_ID = FIELD_ID;
        }
        public String getFIELD_ID(){
            return this.FIELD_ID;
        }
        private String FIELD_VALUE;
        public void setFIELD_VALUE(String FIELD_VALUE){
            this.FIELD_VALUE = FIELD_VALUE;
        }
        public String getFIELD_VALUE(){
            return this.FIELD_VALUE;
        }
        private String SUB_RESOURCE_ID;
        public void setSUB_RESOURCE_ID(String SUB_RESOURCE_ID){
            this.SUB_RESOURCE_ID = SUB_RESOURCE_ID;
        }
        public String getSUB_RESOURCE_ID(){
            return this.SUB_RESOURCE_ID;
        }
        /**
         * isModify starts false and changes only through setModify. Changing FIELD_VALUE does not
         * set it, so callers that edit the value must also flag it themselves.
         */
        private boolean isModify;

        public boolean isModify() {
            return isModify;
        }

        public void setModify(boolean modify) {
            isModify = modify;
        }
    }
}

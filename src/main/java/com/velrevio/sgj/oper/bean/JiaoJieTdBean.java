/*
 * Holds a circuit record of six Strings covering a name, voltage level, substation and three time
 * values, with plain getters and setters and no logic between them.
 */
package com.velrevio.sgj.oper.bean;

public class JiaoJieTdBean {

    private String CIRCUIT_NAME;
    private String VOLTAGE_LEVEL;
    /**
     * OCCUR_TIME, ADD_TIME and END_TIME are raw Strings with no enforced format, so a caller must
     * parse them before comparing or ordering them.
     */
    private String OCCUR_TIME;
    private String SUBSTATION;
    private String ADD_TIME;
    private String END_TIME;

    public String getCIRCUIT_NAME() {
        return CIRCUIT_NAME;
    }

    public void setCIRCUIT_NAME(String CIRCUIT_NAME) {
        this.CIRCUIT_NAME = CIRCUIT_NAME;
    }

    public String getVOLTAGE_LEVEL() {
        return VOLTAGE_LEVEL;
    }

    public void setVOLTAGE_LEVEL(String VOLTAGE_LEVEL) {
        this.VOLTAGE_LEVEL = VOLTAGE_LEVEL;
    }

    public String getOCCUR_TIME() {
        return OCCUR_TIME;
    }

    public void setOCCUR_TIME(String OCCUR_TIME) {
        this.OCCUR_TIME = OCCUR_TIME;
    }

    public String getSUBSTATION() {
        return SUBSTATION;
    }

    public void setSUBSTATION(String SUBSTATION) {
        this.SUBSTATION = SUBSTATION;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }
}

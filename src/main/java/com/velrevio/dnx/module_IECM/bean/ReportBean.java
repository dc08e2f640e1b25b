/*
 * Gathers the eight sections of one report, a SubstationProperty plus seven Result types, into a
 * single object with one getter and setter per section. It adds no logic, and a section that was
 * never set stays null.
 */
package com.velrevio.dnx.module_IECM.bean;

public class ReportBean {
    /**
     * The field has exactly the same name as its type. Java keeps type and variable names apart in
     * declarations, but inside this class a bare SubstationProperty in an expression means this
     * field, so a static member of the type must be reached through its qualified name.
     */
    private SubstationProperty SubstationProperty;
    private Result result;
    private Result_byq result_byq;
    private Result_byqfh result_byqfh;
    private Result_cir result_cir;
    private Result_cir_fgp result_cir_fgp;
    private Result_fgp result_fgp;
    private Result_alarm result_alarm;

    /**
     * The alarm section's accessors come first but behave like all the others: they get and set
     * the reference directly, with no copy.
     */
    public Result_alarm getResult_alarm() {
        return result_alarm;
    }

    public void setResult_alarm(Result_alarm result_alarm) {
        this.result_alarm = result_alarm;
    }

    public void setSubstationProperty(SubstationProperty SubstationProperty) {
        this.SubstationProperty = SubstationProperty;
    }

    public SubstationProperty getSubstationProperty() {
        return SubstationProperty;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult_byq(Result_byq result_byq) {
        this.result_byq = result_byq;
    }

    public Result_byq getResult_byq() {
        return result_byq;
    }

    public void setResult_byqfh(Result_byqfh result_byqfh) {
        this.result_byqfh = result_byqfh;
    }

    public Result_byqfh getResult_byqfh() {
        return result_byqfh;
    }

    public void setResult_fgp(Result_fgp result_fgp) {
        this.result_fgp = result_fgp;
    }

    public Result_fgp getResult_fgp() {
        return result_fgp;
    }

    public void setResult_cir(Result_cir result_cir) {
        this.result_cir = result_cir;
    }

    public Result_cir getResult_cir() {
        return result_cir;
    }

    public void setResult_cir_fgp(Result_cir_fgp result_cir_fgp) {
        this.result_cir_fgp = result_cir_fgp;
    }

    public Result_cir_fgp getResult_cir_fgp() {
        return result_cir_fgp;
    }

}

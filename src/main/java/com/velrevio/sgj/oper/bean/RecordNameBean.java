/*
 * Holds a few text values, an error flag and a list of List_xs entries, each behind a plain getter
 * and setter. Nothing is checked or derived, and fields are declared after the accessors that use
 * them.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class RecordNameBean {
    private String docount;

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Starts out false. Its accessor pair is isError and setError, not getIsError, so any code
     * that looks this property up by name must use that pair.
     */
    private boolean isError;
    private String selday;

    public String getSelday() {
        return selday;
    }

    public void setSelday(String selday) {
        this.selday = selday;
    }

    public void setResourceid(String resourceid){
        this.resourceid=resourceid;
    }

    public String getResourceid(){
        return this.resourceid;
    }

    public void setResourcename(String resourcename){
        this.resourcename=resourcename;
    }

    public String getResourcename(){
        return  this.resourcename;
    }

    public void setDocount(String docount){
        this.docount=docount;
    }

    public String getDocount(){
        return this.docount;
    }

    private String resourceid;
    private String resourcename;


    public void setList_xs(List<List_xs> list_xs) {
        this.list_xs = list_xs;
    }

    public List<List_xs> getList_xs() {
        return this.list_xs;
    }

    /**
     * The setter stores the list it is given, and the getter returns that same list. Changes made
     * by the caller show up here, and the value is null until it is set.
     */
    private List<List_xs> list_xs;


}

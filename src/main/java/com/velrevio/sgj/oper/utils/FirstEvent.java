/*
 * Holds a message string with optional data, position and object values. Each constructor sets
 * only the fields it takes, leaving the rest null, and obj can only be set through setObj.
 */
package com.velrevio.sgj.oper.utils;

public class FirstEvent {

    private String mMsg;
    private String data;
    private String position;
    private Object obj;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public FirstEvent(String msg){
        mMsg=msg;
    }
    public FirstEvent(String msg,String data){
        this.data=data;
        this.mMsg=msg;
    }
    public FirstEvent(String msg,String data,String position){
        this.mMsg=msg;
        this.data=data;
        this.position=position;
    }

    public String getMsg(){
        return mMsg;
    }

    public String getData(){return data;}

    /**
     * position has no setter, so only the three-argument constructor can give it a value.
     */
    public String getPosition(){return position;}

    public void setData(String data){ this.data=data;}
}

/*
 * Holds a person shown in the filter grid, with a flag that records whether that person is
 * currently picked.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A person in the filter grid; choose marks the picked ones.
 */
public class FilterNameBean {

    private String name;
    private String user_id;
    /**
     * Defaults to false, so each new entry starts unpicked.
     */
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

package com.velrevio.sgj.oper.sort;

/**
 * A named entry that LocalGroupSearch.contains matches against a key.
 */
public class User {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.velrevio.sgj.oper.bean;

/**
 * A station picture: its id, its path on the server and its description.
 */
public class PicDetailBean {

    private String id;
    private String path;
    private String desr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDesr() {
        return desr;
    }

    public void setDesr(String desr) {
        this.desr = desr;
    }
}

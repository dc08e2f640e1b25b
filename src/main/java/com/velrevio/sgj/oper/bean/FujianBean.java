/*
 * Describes one device attachment: its id, title, description, extension and file time, plus the
 * local name, download state and address the app attaches to it.
 */
package com.velrevio.sgj.oper.bean;

/**
 * An attachment of a device (rest/job_handover/sel_file_htf); isDownLoad, downLoadUrl and fileName are filled in by the app.
 */
public class FujianBean {
    private String id;
    private String title;
    private String descr;
    /**
     * The extension is stored as given; nothing here normalizes its case or a leading dot.
     */
    private String ext;
    private String file_time;
    private String fileName;
    /**
     * A string rather than a boolean, so null, an empty string and any other value are distinct
     * states; it stays null until set.
     */
    private String isDownLoad;
    /**
     * Set apart from isDownLoad, so this class does not keep the two in step.
     */
    private String downLoadUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIsDownLoad() {
        return isDownLoad;
    }

    public void setIsDownLoad(String isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}

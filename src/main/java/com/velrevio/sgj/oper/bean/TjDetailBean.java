/*
 * Holds one bill row (id, place, station id, start and end time, all strings) and implements
 * Parcelable so a row can travel between Android components. writeToParcel writes the five strings
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bill row of the statistics detail: id, place, station and its times.
 */
public class TjDetailBean implements Parcelable {
    private String id;
    private String address;
    private String resourceId;
    /**
     * Times are opaque strings; no format is parsed or checked here, so sorting or comparing them
     * depends on the text the sender supplies.
     */
    private String createTime;
    private String endTime;

    public TjDetailBean() {
    }

    protected TjDetailBean(Parcel in) {
        // Order is id, address, resourceId, createTime, endTime and must equal writeToParcel's; a
        // new field has to go in at the same place in both, or every later field shifts into the
        // wrong slot.
        id = in.readString();
        address = in.readString();
        resourceId = in.readString();
        createTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; newArray only allocates a typed array
     * whose slots start null.
     */
    public static final Creator<TjDetailBean> CREATOR = new Creator<TjDetailBean>() {
        @Override
        public TjDetailBean createFromParcel(Parcel in) {
            return new TjDetailBean(in);
        }

        @Override
        public TjDetailBean[] newArray(int size) {
            return new TjDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptor is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip as null.
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(resourceId);
        dest.writeString(createTime);
        dest.writeString(endTime);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}

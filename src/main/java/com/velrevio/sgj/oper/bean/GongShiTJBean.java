/*
 * Holds four String values and can travel between Android components as a Parcelable.
 * writeToParcel writes name, bill_count, work_hour and work_hour_ms in that order, and the Parcel
 * constructor reads them back in the same order. CREATOR lets the framework rebuild instances and
 * arrays through that constructor.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 工时统计
 */
public class GongShiTJBean implements Parcelable {
    private String name;
    private String bill_count;
    /**
     * work_hour and work_hour_ms are separate Strings, and setting one leaves the other unchanged.
     */
    private String work_hour;
    private String work_hour_ms;

    /**
     * The only constructor, so each instance is built from a Parcel, for example by
     * CREATOR.createFromParcel. Its reads must follow the write order in writeToParcel exactly; a
     * new field must be added at the same position in both, or values land in the wrong fields.
     */
    protected GongShiTJBean(Parcel in) {
        name = in.readString();
        bill_count = in.readString();
        work_hour = in.readString();
        work_hour_ms = in.readString();
    }

    public static final Creator<GongShiTJBean> CREATOR = new Creator<GongShiTJBean>() {
        @Override
        public GongShiTJBean createFromParcel(Parcel in) {
            return new GongShiTJBean(in);
        }

        @Override
        public GongShiTJBean[] newArray(int size) {
            return new GongShiTJBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBill_count() {
        return bill_count;
    }

    public void setBill_count(String bill_count) {
        this.bill_count = bill_count;
    }

    public String getWork_hour() {
        return work_hour;
    }

    public void setWork_hour(String work_hour) {
        this.work_hour = work_hour;
    }

    public String getWork_hour_ms() {
        return work_hour_ms;
    }

    public void setWork_hour_ms(String work_hour_ms) {
        this.work_hour_ms = work_hour_ms;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(bill_count);
        dest.writeString(work_hour);
        dest.writeString(work_hour_ms);
    }
}

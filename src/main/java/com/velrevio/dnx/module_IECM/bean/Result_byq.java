/*
 * Carries one result: an advice string plus a list of Transelec rows, each with TransId,
 * TransName, capacity and further string fields. The outer class implements Parcelable, but
 * writeToParcel and the Parcel constructor carry only advice, so after a round trip through a
 * Parcel the transelec list is null. Transelec is a non-static inner class, so each instance is
 * tied to an enclosing Result_byq.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Result_byq implements Parcelable {

    private String advice;
    private List<Transelec> transelec;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public void setTranselec(List<Transelec> transelec) {
        this.transelec = transelec;
    }

    public List<Transelec> getTranselec() {
        return transelec;
    }

    /**
     * The only constructor; it restores advice from the parcel and leaves transelec null. Reads
     * must follow the order writeToParcel writes, here a single string.
     */
    protected Result_byq(Parcel in) {
        advice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes advice alone; writeString accepts null, which readString returns as null.
        dest.writeString(advice);
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor and newArray sizes arrays of this type.
     */
    public static final Creator<Result_byq> CREATOR = new Creator<Result_byq>() {
        @Override
        public Result_byq createFromParcel(Parcel in) {
            return new Result_byq(in);
        }

        @Override
        public Result_byq[] newArray(int size) {
            return new Result_byq[size];
        }
    };

    /**
     * Holds every value as a String, so parsing numbers such as capacity is left to callers, and
     * any field never set reads as null. Being an inner class, it is created through an outer
     * instance, for example outer.new Transelec().
     */
    public class Transelec {

        private String TransId;

        private String TransName;

        private String capacity;

        private String CurMonthDD;

        private String PreMonthDD;

        private String trend;

        private String cos;

        private String standard;

        private String ygdd;

        private String wgdd;

        private String rewardratio;

        public void setTransId(String TransId) {
            this.TransId = TransId;
        }

        public String getTransId() {
            return this.TransId;
        }

        public void setTransName(String TransName) {
            this.TransName = TransName;
        }

        public String getTransName() {
            return this.TransName;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getCapacity() {
            return this.capacity;
        }

        public void setCurMonthDD(String CurMonthDD) {
            this.CurMonthDD = CurMonthDD;
        }

        public String getCurMonthDD() {
            return this.CurMonthDD;
        }

        public void setPreMonthDD(String PreMonthDD) {
            this.PreMonthDD = PreMonthDD;
        }

        public String getPreMonthDD() {
            return this.PreMonthDD;
        }

        public void setTrend(String trend) {
            this.trend = trend;
        }

        public String getTrend() {
            return this.trend;
        }

        public void setCos(String cos) {
            this.cos = cos;
        }

        public String getCos() {
            return this.cos;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getStandard() {
            return this.standard;
        }

        public void setYgdd(String ygdd) {
            this.ygdd = ygdd;
        }

        public String getYgdd() {
            return this.ygdd;
        }

        public void setWgdd(String wgdd) {
            this.wgdd = wgdd;
        }

        public String getWgdd() {
            return this.wgdd;
        }

        public void setRewardratio(String rewardratio) {
            this.rewardratio = rewardratio;
        }

        public String getRewardratio() {
            return this.rewardratio;
        }

    }

}

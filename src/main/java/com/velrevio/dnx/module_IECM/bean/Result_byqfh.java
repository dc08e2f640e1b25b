/*
 * Carries an advice string plus a list of Loadratio rows, each holding, for one item with TransId
 * and TransName, a capacity, a maximum value with its rate and time, and an average value with its
 * rate. Only advice travels through the Parcelable methods, so the loadratio list comes back null
 * after unparcelling. Loadratio is a non-static inner class and needs an enclosing Result_byqfh to
 * exist.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Result_byqfh implements Parcelable {


    private List<Loadratio> loadratio;

    private String advice;

    public void setLoadratio(List<Loadratio> loadratio) {
        this.loadratio = loadratio;
    }

    public List<Loadratio> getLoadratio() {
        return this.loadratio;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return this.advice;
    }

    /**
     * Reads the single string that writeToParcel writes; keep the two in the same order if fields
     * are added.
     */
    protected Result_byqfh(Parcel in) {
        advice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advice);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Required by Android to recreate the object from a Parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<Result_byqfh> CREATOR = new Creator<Result_byqfh>() {
        @Override
        public Result_byqfh createFromParcel(Parcel in) {
            return new Result_byqfh(in);
        }

        @Override
        public Result_byqfh[] newArray(int size) {
            return new Result_byqfh[size];
        }
    };

    /**
     * All eight fields are Strings, including values, rates and loadMaxTime, so callers do any
     * numeric or time parsing; a field never set reads as null.
     */
    public class Loadratio {

        private String TransId;

        private String TransName;

        private String capacity;

        private String loadMaxValue;

        private String loadMaxRate;

        private String loadMaxTime;

        private String loadAvgValue;

        private String loadAvgRate;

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

        public void setLoadMaxValue(String loadMaxValue) {
            this.loadMaxValue = loadMaxValue;
        }

        public String getLoadMaxValue() {
            return this.loadMaxValue;
        }

        public void setLoadMaxRate(String loadMaxRate) {
            this.loadMaxRate = loadMaxRate;
        }

        public String getLoadMaxRate() {
            return this.loadMaxRate;
        }

        public void setLoadMaxTime(String loadMaxTime) {
            this.loadMaxTime = loadMaxTime;
        }

        public String getLoadMaxTime() {
            return this.loadMaxTime;
        }

        public void setLoadAvgValue(String loadAvgValue) {
            this.loadAvgValue = loadAvgValue;
        }

        public String getLoadAvgValue() {
            return this.loadAvgValue;
        }

        public void setLoadAvgRate(String loadAvgRate) {
            this.loadAvgRate = loadAvgRate;
        }

        public String getLoadAvgRate() {
            return this.loadAvgRate;
        }

    }

}

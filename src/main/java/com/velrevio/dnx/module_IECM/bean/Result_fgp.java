/*
 * Holds an advice string and a list of TimeDivideElec rows, each giving, for one item with
 * TransId, TransName and capacity, peak, low and peace values with matching scale fields and a
 * total, all as Strings. Parcelable covers advice only, so timeDivideElec is null after
 * unparcelling. TimeDivideElec is a non-static inner class that needs an enclosing Result_fgp.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Result_fgp implements Parcelable {


    private String advice;

    private List<TimeDivideElec> timeDivideElec;

    public void setTimeDivideElec(List<TimeDivideElec> timeDivideElec) {
        this.timeDivideElec = timeDivideElec;
    }

    public List<TimeDivideElec> getTimeDivideElec() {
        return this.timeDivideElec;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return this.advice;
    }

    /**
     * Reads advice, the single value writeToParcel writes; any new parcelled field must be read
     * here in the same position it is written.
     */
    protected Result_fgp(Parcel in) {
        advice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this CREATOR field by name when unparcelling; newArray serves typed arrays.
     */
    public static final Creator<Result_fgp> CREATOR = new Creator<Result_fgp>() {
        @Override
        public Result_fgp createFromParcel(Parcel in) {
            return new Result_fgp(in);
        }

        @Override
        public Result_fgp[] newArray(int size) {
            return new Result_fgp[size];
        }
    };

    /**
     * Same peak, low, peace, scale and total layout as Fgp.Energy and Fgp.Charge in
     * Result_cir_fgp, plus TransId, TransName and capacity as in Transelec and Loadratio, but the
     * classes share no supertype, so values must be copied field by field between them.
     */
    public class TimeDivideElec {

        private String TransId;

        private String TransName;

        private String capacity;

        private String peak;

        private String peakscale;

        private String low;

        private String lowscale;

        private String peace;

        private String peacescale;

        /**
         * total is stored as given, not derived from peak, low and peace.
         */
        private String total;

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

        public void setPeak(String peak) {
            this.peak = peak;
        }

        public String getPeak() {
            return this.peak;
        }

        public void setPeakscale(String peakscale) {
            this.peakscale = peakscale;
        }

        public String getPeakscale() {
            return this.peakscale;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getLow() {
            return this.low;
        }

        public void setLowscale(String lowscale) {
            this.lowscale = lowscale;
        }

        public String getLowscale() {
            return this.lowscale;
        }

        public void setPeace(String peace) {
            this.peace = peace;
        }

        public String getPeace() {
            return this.peace;
        }

        public void setPeacescale(String peacescale) {
            this.peacescale = peacescale;
        }

        public String getPeacescale() {
            return this.peacescale;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal() {
            return this.total;
        }

    }

}

/*
 * Carries a text advice and a list of Totalelec rows, each row holding nine strings, and makes
 * both classes Parcelable so they can be written to and rebuilt from an Android Parcel. Each class
 * writes its strings in a fixed order and reads them back by position through its CREATOR and
 * protected Parcel constructor. For Result itself only advice crosses the parcel: the totalelec
 * list is not written, so a Result rebuilt from a parcel has a null list.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel and is protected, so outside this package and its subclasses
 * plain code gets an instance only through CREATOR.createFromParcel.
 */
public class Result implements Parcelable {

    /**
     * advice is the one field the parcel methods write and read; totalelec is reachable only
     * through its getter and setter.
     */
    private String advice;
    private List<Totalelec> totalelec;

    protected Result(Parcel in) {
        advice = in.readString();
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public void setTotalelec(List<Totalelec> totalelec) {
        this.totalelec = totalelec;
    }

    public List<Totalelec> getTotalelec() {
        return totalelec;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only advice, matching the constructor, which reads only advice. Adding totalelec here
     * would need the same addition, at the same position, in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(advice);
    }

    /**
     * Static nested class: instances hold no reference to an enclosing Result.
     */
    public static class Totalelec implements Parcelable{
        private String IncomingLineId;
        private String IncomingLineName;
        private String CurMonthDD;
        private String PreMonthDD;
        private String cos;
        private String standard;
        private String ygdd;
        private String wgdd;
        private String rewardratio;

        /**
         * Reads the nine strings in declaration order, the same order writeToParcel writes them;
         * unset strings round-trip as null.
         */
        protected Totalelec(Parcel in) {
            IncomingLineId = in.readString();
            IncomingLineName = in.readString();
            CurMonthDD = in.readString();
            PreMonthDD = in.readString();
            cos = in.readString();
            standard = in.readString();
            ygdd = in.readString();
            wgdd = in.readString();
            rewardratio = in.readString();
        }

        /**
         * CREATOR lets Android rebuild a Totalelec from a parcel, and newArray returns an array of
         * the requested size with every slot null.
         */
        public static final Creator<Totalelec> CREATOR = new Creator<Totalelec>() {
            @Override
            public Totalelec createFromParcel(Parcel in) {
                return new Totalelec(in);
            }

            @Override
            public Totalelec[] newArray(int size) {
                return new Totalelec[size];
            }
        };

        public void setIncomingLineId(String IncomingLineId) {
            this.IncomingLineId = IncomingLineId;
        }

        public String getIncomingLineId() {
            return IncomingLineId;
        }

        public void setIncomingLineName(String IncomingLineName) {
            this.IncomingLineName = IncomingLineName;
        }

        public String getIncomingLineName() {
            return IncomingLineName;
        }

        public void setCurMonthDD(String CurMonthDD) {
            this.CurMonthDD = CurMonthDD;
        }

        public String getCurMonthDD() {
            return CurMonthDD;
        }

        public void setPreMonthDD(String PreMonthDD) {
            this.PreMonthDD = PreMonthDD;
        }

        public String getPreMonthDD() {
            return PreMonthDD;
        }

        public void setCos(String cos) {
            this.cos = cos;
        }

        public String getCos() {
            return cos;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getStandard() {
            return standard;
        }

        public void setYgdd(String ygdd) {
            this.ygdd = ygdd;
        }

        public String getYgdd() {
            return ygdd;
        }

        public void setWgdd(String wgdd) {
            this.wgdd = wgdd;
        }

        public String getWgdd() {
            return wgdd;
        }

        public void setRewardratio(String rewardratio) {
            this.rewardratio = rewardratio;
        }

        public String getRewardratio() {
            return rewardratio;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Keeps the field declaration order. Any change here must be made in the Parcel
            // constructor as well, or each later value shifts into the wrong field.
            parcel.writeString(IncomingLineId);
            parcel.writeString(IncomingLineName);
            parcel.writeString(CurMonthDD);
            parcel.writeString(PreMonthDD);
            parcel.writeString(cos);
            parcel.writeString(standard);
            parcel.writeString(ygdd);
            parcel.writeString(wgdd);
            parcel.writeString(rewardratio);
        }
    }
}

/*
 * Pairs an advice string with a list of Cirenergy entries and makes the pair Parcelable, but only
 * advice is written and read, so the list is null after a Parcel round trip.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Result_cir  implements Parcelable {

    private List<Cirenergy> cirenergy;
    private String advice;

    public void setCirenergy(List<Cirenergy> cirenergy) {
        this.cirenergy = cirenergy;
    }

    public List<Cirenergy> getCirenergy() {
        return cirenergy;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    /**
     * Reads back the one string writeToParcel writes; the list field is left unset.
     */
    protected Result_cir(Parcel in) {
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
     * Entry point Android uses to unparcel this type.
     */
    public static final Creator<Result_cir> CREATOR = new Creator<Result_cir>() {
        @Override
        public Result_cir createFromParcel(Parcel in) {
            return new Result_cir(in);
        }

        @Override
        public Result_cir[] newArray(int size) {
            return new Result_cir[size];
        }
    };
}

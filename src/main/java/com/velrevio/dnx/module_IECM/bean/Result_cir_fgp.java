/*
 * Models a result made of an advice string and a list of Fgp entries, where each Fgp names one
 * device by dev_id, name and resourceTypeId and carries two breakdowns, Energy and Charge, with
 * the same seven fields: peak, peace and low values, their scale counterparts, and a total.
 * Nesting is three deep with non-static inner classes, so a Charge or Energy needs an Fgp, which
 * in turn needs a Result_cir_fgp. Only advice is parcelled; the fgp list is dropped when the
 * object crosses a Parcel.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Result_cir_fgp  implements Parcelable {

    private String advice;

    private List<Fgp> fgp;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return this.advice;
    }

    public void setFgp(List<Fgp> fgp) {
        this.fgp = fgp;
    }

    public List<Fgp> getFgp() {
        return this.fgp;
    }

    /**
     * Restores only advice; fgp stays null, so code reading getFgp() after unparcelling gets null
     * rather than an empty list.
     */
    protected Result_cir_fgp(Parcel in) {
        advice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's read order; currently one string.
        dest.writeString(advice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR required by the Parcelable contract; createFromParcel builds through
     * the protected constructor.
     */
    public static final Creator<Result_cir_fgp> CREATOR = new Creator<Result_cir_fgp>() {
        @Override
        public Result_cir_fgp createFromParcel(Parcel in) {
            return new Result_cir_fgp(in);
        }

        @Override
        public Result_cir_fgp[] newArray(int size) {
            return new Result_cir_fgp[size];
        }
    };

    /**
     * Holds one device entry; energy and charge are separate objects, null until set, so callers
     * check each before reading its fields. Create it as result.new Fgp(), since it is an inner
     * class.
     */
    public class Fgp {

        private String dev_id;

        private String name;

        private String resourceTypeId;

        /**
         * Energy and Charge are inner classes of Fgp, so outside this file their types are written
         * Result_cir_fgp.Fgp.Energy and Result_cir_fgp.Fgp.Charge.
         */
        private Energy energy;

        private Charge charge;

        public void setDev_id(String dev_id) {
            this.dev_id = dev_id;
        }

        public String getDev_id() {
            return this.dev_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setResourceTypeId(String resourceTypeId) {
            this.resourceTypeId = resourceTypeId;
        }

        public String getResourceTypeId() {
            return this.resourceTypeId;
        }

        public void setEnergy(Energy energy) {
            this.energy = energy;
        }

        public Energy getEnergy() {
            return this.energy;
        }

        public void setCharge(Charge charge) {
            this.charge = charge;
        }

        public Charge getCharge() {
            return this.charge;
        }

        /**
         * Same seven String fields as Energy but a distinct type, so a Charge cannot be passed
         * where an Energy is expected. Values are stored as given; nothing here checks that total
         * matches peak, peace and low or that the scale fields add up.
         */
        public class Charge {

            private String peace;

            private String peak;

            private String low;

            private String total;

            private String peacescale;

            private String peakscale;

            private String lowscale;

            public void setPeace(String peace) {
                this.peace = peace;
            }

            public String getPeace() {
                return this.peace;
            }

            public void setPeak(String peak) {
                this.peak = peak;
            }

            public String getPeak() {
                return this.peak;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getLow() {
                return this.low;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTotal() {
                return this.total;
            }

            public void setPeacescale(String peacescale) {
                this.peacescale = peacescale;
            }

            public String getPeacescale() {
                return this.peacescale;
            }

            public void setPeakscale(String peakscale) {
                this.peakscale = peakscale;
            }

            public String getPeakscale() {
                return this.peakscale;
            }

            public void setLowscale(String lowscale) {
                this.lowscale = lowscale;
            }

            public String getLowscale() {
                return this.lowscale;
            }

        }

        /**
         * Built as fgp.new Energy(), which ties it to its Fgp and through it to the outer result;
         * every field defaults to null.
         */
        public class Energy {

            private String peace;

            private String peak;

            private String low;

            private String total;

            private String peacescale;

            private String peakscale;

            private String lowscale;

            public void setPeace(String peace) {
                this.peace = peace;
            }

            public String getPeace() {
                return this.peace;
            }

            public void setPeak(String peak) {
                this.peak = peak;
            }

            public String getPeak() {
                return this.peak;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getLow() {
                return this.low;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTotal() {
                return this.total;
            }

            public void setPeacescale(String peacescale) {
                this.peacescale = peacescale;
            }

            public String getPeacescale() {
                return this.peacescale;
            }

            public void setPeakscale(String peakscale) {
                this.peakscale = peakscale;
            }

            public String getPeakscale() {
                return this.peakscale;
            }

            public void setLowscale(String lowscale) {
                this.lowscale = lowscale;
            }

            public String getLowscale() {
                return this.lowscale;
            }

        }

    }
}

/*
 * Stores a rule name, a banci id and name, a time string and a boolean array, and carries them
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep one order, which
 * puts time before a even though the fields are declared the other way round.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KaoqinRuleBean implements Parcelable {

    private String ruleName;
    private String banciId;
    private String banciName;
    private boolean[] a;
    private String time;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getBanciId() {
        return banciId;
    }

    public void setBanciId(String banciId) {
        this.banciId = banciId;
    }

    public String getBanciName() {
        return banciName;
    }

    public void setBanciName(String banciName) {
        this.banciName = banciName;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this bean.
     */
    public boolean[] getA() {
        return a;
    }

    public void setA(boolean[] a) {
        this.a = a;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Lets the bean be built empty and filled by setters, besides the Parcel constructor.
     */
    public KaoqinRuleBean(){

    }

    protected KaoqinRuleBean(Parcel in) {
        ruleName = in.readString();
        banciId = in.readString();
        banciName = in.readString();
        time = in.readString();
        // createBooleanArray gives null when a null array was written, so an unset a stays null
        // after a round trip.
        a = in.createBooleanArray();
    }

    public static final Creator<KaoqinRuleBean> CREATOR = new Creator<KaoqinRuleBean>() {
        @Override
        public KaoqinRuleBean createFromParcel(Parcel in) {
            return new KaoqinRuleBean(in);
        }

        @Override
        public KaoqinRuleBean[] newArray(int size) {
            return new KaoqinRuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleName);
        dest.writeString(banciId);
        dest.writeString(banciName);
        dest.writeString(time);
        dest.writeBooleanArray(a);
    }
}

/*
 * Holds an advice text and an Alarmstatic block of seven string fields, with Gson annotations on
 * those fields and Parcelable support for the outer class. Gson maps each field from the JSON key
 * given in its SerializedName annotation. writeToParcel and the Parcel constructor move only
 * advice, so alarmstatic comes back null after a parcel round trip.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, and the protected Parcel constructor is the only one, so
 * in plain code an instance comes from CREATOR.
 */
public class Result_alarm implements Parcelable {
    private String advice;
    private Alarmstatic alarmstatic;

    protected Result_alarm(Parcel in) {
        advice = in.readString();
    }

    public static final Creator<Result_alarm> CREATOR = new Creator<Result_alarm>() {
        @Override
        public Result_alarm createFromParcel(Parcel in) {
            return new Result_alarm(in);
        }

        @Override
        public Result_alarm[] newArray(int size) {
            return new Result_alarm[size];
        }
    };

    public void setAlarmstatic(Alarmstatic alarmstatic) {
        this.alarmstatic = alarmstatic;
    }

    public Alarmstatic getAlarmstatic() {
        return alarmstatic;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only advice, matching the constructor's single read. Alarmstatic does not implement
     * Parcelable, so it would need its own handling before it could be added here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(advice);
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing Result_alarm and is
     * created in code as outer.new Alarmstatic().
     */
    public class Alarmstatic {

        /**
         * Gson matches each field only by the exact JSON key in its annotation, not by the Java
         * name. Renaming a field is harmless, but a key that no longer matches leaves that field
         * null.
         */
        @SerializedName("全部告警")
        private String allNum;
        @SerializedName("开关变位")
        private String kaiguan;
        @SerializedName("越限")
        private String yuexian;
        @SerializedName("环境告警")
        private String env;
        @SerializedName("保护动作")
        private String protect;
        @SerializedName("其他告警")
        private String others;
        @SerializedName("通道退出")
        private String channel;

        public String getAllNum() {
            return allNum;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }

        public String getKaiguan() {
            return kaiguan;
        }

        public void setKaiguan(String kaiguan) {
            this.kaiguan = kaiguan;
        }

        public String getProtect() {
            return protect;
        }

        public void setProtect(String protect) {
            this.protect = protect;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getYuexian() {
            return yuexian;
        }

        public void setYuexian(String yuexian) {
            this.yuexian = yuexian;
        }

        public String getEnv() {
            return env;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }
    }
}

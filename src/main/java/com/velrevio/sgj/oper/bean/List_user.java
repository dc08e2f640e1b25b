/*
 * Carries a department user's id, name and a chosen flag, and can be passed between Android
 * components as a Parcelable: writeToParcel flattens the three fields, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order. The no-argument
 * constructor leaves both strings null and the flag false until the setters run.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of a department (get_user's list_user) and whether it is chosen; handed to the member
 * pickers as a parcelable list.
 */
public class List_user implements Parcelable {
    private String user_id;
    private String user_name;
    private boolean choose;

    public List_user() {
    }

    protected List_user(Parcel in) {
        // Reads must follow the write order in writeToParcel (id, name, flag); swapping either
        // side would load the name into the id.
        user_id = in.readString();
        user_name = in.readString();
        // The flag travels as a byte, so any non-zero byte reads back as true.
        choose = in.readByte() != 0;
    }

    /**
     * Android looks this static field up by name to rebuild instances, and newArray to size arrays
     * of them.
     */
    public static final Creator<List_user> CREATOR = new Creator<List_user>() {
        @Override
        public List_user createFromParcel(Parcel in) {
            return new List_user(in);
        }

        @Override
        public List_user[] newArray(int size) {
            return new List_user[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(user_name);
        // true is written as 1 and false as 0, which the != 0 test on read turns back into the
        // same boolean.
        dest.writeByte((byte) (choose ? 1 : 0));
    }
}

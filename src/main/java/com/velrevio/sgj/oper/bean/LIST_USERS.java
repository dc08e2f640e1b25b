/*
 * Holds a user id and name and moves them through an Android Parcel, writing and reading user_id
 * before user_name.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LIST_USERS implements Parcelable {
	private String user_id;
	private String user_name;

	/**
	 * This is the only constructor and it is protected, so code outside this package gets
	 * instances from CREATOR.createFromParcel rather than new.
	 */
	protected LIST_USERS(Parcel in) {
		user_id = in.readString();
		user_name = in.readString();
	}

	public static final Creator<LIST_USERS> CREATOR = new Creator<LIST_USERS>() {
		@Override
		public LIST_USERS createFromParcel(Parcel in) {
			return new LIST_USERS(in);
		}

		@Override
		public LIST_USERS[] newArray(int size) {
			return new LIST_USERS[size];
		}
	};

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_name() {
		return user_name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags are ignored; either String may be null, which writeString and readString carry through
	 * unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(user_id);
		dest.writeString(user_name);
	}
}

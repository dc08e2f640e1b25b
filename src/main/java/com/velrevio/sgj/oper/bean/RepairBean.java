/*
 * Carries one record of 27 text fields and two coordinates, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields one after another, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly the same order. Getters and
 * setters only store and return values, so the sole rule to keep is that the write list and the
 * read list match.
 */
package com.velrevio.sgj.oper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairBean implements Parcelable {
	private String ID;
	private String QXJB;
	private String QXLX;
	private String QXXZ;
	private String COMMITER;
	private String COMMITER_NAME;
	private String FAC_ID;
	private String FAC_NAME;
	private String QX_CONTENT;
	private String CLYJ;
	private String OCUR_TIME;
	private String END_TIME;
	private String DEV_ID;
	private String DEV_NAME;
	private String REMARK;
	private String DEPT_IDS;
	private String RESULT;
	private String USER_IDS;
	private String END_USER;
	private String END_USER_NAME;
	private String YLZD1;
	private String YLZD2;
	private String YLZD3;
	private String YLZD4;
	private String CREATE_TIME;
	private String CREATE_MODE;
	private String CONFIRM_FLAG;
	/**
	 * These are primitives, so they are 0.0 until set, never null. They travel as doubles after
	 * all the strings.
	 */
	private double lon;
	private double lat;

	/**
	 * Leaves every string null and both coordinates at 0.0, for code that fills the record through
	 * setters.
	 */
	public RepairBean() {
		
	}
	
	/**
	 * A Parcel carries no field names, only values in sequence, so this read order must match
	 * writeToParcel line for line. For example, if a string is written between QXJB and QXLX but
	 * not read here, QXLX gets that value and every later field shifts by one. The two doubles
	 * would then be read from the wrong bytes. A null string written by writeString reads back as
	 * null.
	 */
	protected RepairBean(Parcel in) {
		this.ID = in.readString();
		this.QXJB = in.readString();
		this.QXLX = in.readString();
		this.QXXZ = in.readString();
		this.COMMITER = in.readString();
		this.COMMITER_NAME = in.readString();
		this.FAC_ID = in.readString();
		this.FAC_NAME = in.readString();
		this.QX_CONTENT = in.readString();
		this.CLYJ = in.readString();
		this.OCUR_TIME = in.readString();
		this.END_TIME = in.readString();
		this.DEV_ID = in.readString();
		this.DEV_NAME = in.readString();
		this.REMARK = in.readString();
		this.DEPT_IDS = in.readString();
		this.RESULT = in.readString();
		this.USER_IDS = in.readString();
		this.END_USER = in.readString();
		this.END_USER_NAME = in.readString();
		this.YLZD1 = in.readString();
		this.YLZD2 = in.readString();
		this.YLZD3 = in.readString();
		this.YLZD4 = in.readString();
		this.CREATE_TIME = in.readString();
		this.CREATE_MODE = in.readString();
		// CONFIRM_FLAG is the 27th string both here and in writeToParcel. Its getter sits
		// elsewhere in the class, but only the order in these two methods counts.
		this.CONFIRM_FLAG = in.readString();
		// The doubles must come after all 27 strings, because that is where writeToParcel puts
		// them.
		this.lon = in.readDouble();
		this.lat = in.readDouble();
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getID() {
		return ID;
	}

	public void setQXJB(String qXJB) {
		this.QXJB = qXJB;
	}

	public String getQXJB() {
		return QXJB;
	}

	public void setQXLX(String qXLX) {
		this.QXLX = qXLX;
	}

	public String getQXLX() {
		return QXLX;
	}

	public void setQXXZ(String qXXZ) {
		this.QXXZ = qXXZ;
	}

	public String getQXXZ() {
		return QXXZ;
	}

	public void setCOMMITER(String cOMMITER) {
		this.COMMITER = cOMMITER;
	}

	public String getCOMMITER() {
		return COMMITER;
	}

	public void setCOMMITER_NAME(String COMMITER_NAME) {
		this.COMMITER_NAME = COMMITER_NAME;
	}

	public String getCOMMITER_NAME() {
		return COMMITER_NAME;
	}

	public void setFAC_ID(String fAC_ID) {
		this.FAC_ID = fAC_ID;
	}

	public String getFAC_ID() {
		return FAC_ID;
	}

	public void setFAC_NAME(String fAC_NAME) {
		this.FAC_NAME = fAC_NAME;
	}

	public String getFAC_NAME() {
		return FAC_NAME;
	}

	public void setQX_CONTENT(String qX_CONTENT) {
		this.QX_CONTENT = qX_CONTENT;
	}

	public String getQX_CONTENT() {
		return QX_CONTENT;
	}

	public void setCLYJ(String cLYJ) {
		this.CLYJ = cLYJ;
	}

	public String getCLYJ() {
		return CLYJ;
	}

	public String getCONFIRM_FLAG() {
		return CONFIRM_FLAG;
	}

	public void setCONFIRM_FLAG(String confirmFlag) {
		this.CONFIRM_FLAG = confirmFlag;
	}

	public void setOCUR_TIME(String oCUR_TIME) {
		this.OCUR_TIME = oCUR_TIME;
	}

	public String getOCUR_TIME() {
		return OCUR_TIME;
	}

	public void setEND_TIME(String eND_TIME) {
		this.END_TIME = eND_TIME;
	}

	public String getEND_TIME() {
		return END_TIME;
	}

	public void setDEV_ID(String dEV_ID) {
		this.DEV_ID = dEV_ID;
	}

	public String getDEV_ID() {
		return DEV_ID;
	}

	public void setDEV_NAME(String dEV_NAME) {
		this.DEV_NAME = dEV_NAME;
	}

	public String getDEV_NAME() {
		return DEV_NAME;
	}

	public void setREMARK(String rEMARK) {
		this.REMARK = rEMARK;
	}

	public String getREMARK() {
		return REMARK;
	}

	public String getCREATE_TIME() {
		return CREATE_TIME;
	}

	public void setCREATE_TIME(String cREATE_TIME) {
		this.CREATE_TIME = cREATE_TIME;
	}

	public void setDEPT_IDS(String dEPT_IDS) {
		this.DEPT_IDS = dEPT_IDS;
	}

	public String getDEPT_IDS() {
		return DEPT_IDS;
	}

	public void setRESULT(String rESULT) {
		this.RESULT = rESULT;
	}

	public String getRESULT() {
		return RESULT;
	}

	public void setUSER_IDS(String uSER_IDS) {
		this.USER_IDS = uSER_IDS;
	}

	public String getUSER_IDS() {
		return USER_IDS;
	}

	public void setEND_USER(String eND_USER) {
		this.END_USER = eND_USER;
	}

	public String getEND_USER() {
		return END_USER;
	}

	public void setEND_USER_NAME(String eND_USER_NAME) {
		this.END_USER_NAME = eND_USER_NAME;
	}

	public String getEND_USER_NAME() {
		return END_USER_NAME;
	}

	public void setYLZD1(String yLZD1) {
		this.YLZD1 = yLZD1;
	}

	public String getYLZD1() {
		return YLZD1;
	}

	public void setYLZD2(String yLZD2) {
		this.YLZD2 = yLZD2;
	}

	public String getYLZD2() {
		return YLZD2;
	}

	public void setYLZD3(String yLZD3) {
		this.YLZD3 = yLZD3;
	}

	public String getYLZD3() {
		return YLZD3;
	}

	public void setYLZD4(String yLZD4) {
		this.YLZD4 = yLZD4;
	}

	public String getYLZD4() {
		return YLZD4;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLon() {
		return lon;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLat() {
		return lat;
	}

	public String getCREATE_MODE() {
		return CREATE_MODE;
	}

	public void setCREATE_MODE(String cREATE_MODE) {
		this.CREATE_MODE = cREATE_MODE;
	}

	/**
	 * Returns 0 because the record holds only strings and doubles, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.ID);
		parcel.writeString(this.QXJB);
		parcel.writeString(this.QXLX);
		parcel.writeString(this.QXXZ);
		parcel.writeString(this.COMMITER);
		parcel.writeString(this.COMMITER_NAME);
		parcel.writeString(this.FAC_ID);
		parcel.writeString(this.FAC_NAME);
		parcel.writeString(this.QX_CONTENT);
		parcel.writeString(this.CLYJ);
		parcel.writeString(this.OCUR_TIME);
		parcel.writeString(this.END_TIME);
		parcel.writeString(this.DEV_ID);
		parcel.writeString(this.DEV_NAME);
		parcel.writeString(this.REMARK);
		parcel.writeString(this.DEPT_IDS);
		parcel.writeString(this.RESULT);
		parcel.writeString(this.USER_IDS);
		parcel.writeString(this.END_USER);
		parcel.writeString(this.END_USER_NAME);
		parcel.writeString(this.YLZD1);
		parcel.writeString(this.YLZD2);
		parcel.writeString(this.YLZD3);
		parcel.writeString(this.YLZD4);
		parcel.writeString(this.CREATE_TIME);
		parcel.writeString(this.CREATE_MODE);
		parcel.writeString(this.CONFIRM_FLAG);
		parcel.writeDouble(this.lon);
		parcel.writeDouble(this.lat);
	}

	/**
	 * Android finds this public static final field by the name CREATOR when it rebuilds the object
	 * from a Parcel. createFromParcel hands the Parcel to the protected constructor, and newArray
	 * returns an array of the given size filled with nulls.
	 */
	public static final Creator<RepairBean> CREATOR = new Creator<RepairBean>() {
		@Override
		public RepairBean createFromParcel(Parcel in) {
			return new RepairBean(in);
		}

		@Override
		public RepairBean[] newArray(int size) {
			return new RepairBean[size];
		}
	};
}

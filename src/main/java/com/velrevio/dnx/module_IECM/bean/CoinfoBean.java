/*
 * Holds a company profile and its alarm, energy, capacity and contact figures as 21 string fields.
 * It implements Parcelable, so the whole object can be passed between Android components, for
 * example in a Bundle. writeToParcel flattens the fields into a Parcel in a fixed order, and
 * CREATOR builds a new instance by reading them back in that same order. That shared order is the
 * only link between the two methods, so they must change together.
 */
package com.velrevio.dnx.module_IECM.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinfoBean implements Parcelable {
    private String companyName;
    private String city;
    private String estDate;
    private String area;
    private String personNum;
    private String property;
    private String registerCapital;
    private String stockCode;
    /**
     * The three alarm counts are kept as strings, so totals or comparisons need parsing by the
     * caller. An unset count stays null rather than zero.
     */
    private String totalAlarms;
    private String undisposeAlarms;
    private String unconfirmAlarms;
    private String energy;
    private String power;
    private String transfNum;
    private String monitorsitesNum;
    private String usingID;
    private String contractCapac;
    private String consumeCapac;
    private String elec_manager;
    private String phone;
    private String elec_responser;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEstDate() {
        return estDate;
    }

    public void setEstDate(String estDate) {
        this.estDate = estDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getTotalAlarms() {
        return totalAlarms;
    }

    public void setTotalAlarms(String totalAlarms) {
        this.totalAlarms = totalAlarms;
    }

    public String getUndisposeAlarms() {
        return undisposeAlarms;
    }

    public void setUndisposeAlarms(String undisposeAlarms) {
        this.undisposeAlarms = undisposeAlarms;
    }

    public String getUnconfirmAlarms() {
        return unconfirmAlarms;
    }

    public void setUnconfirmAlarms(String unconfirmAlarms) {
        this.unconfirmAlarms = unconfirmAlarms;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getTransfNum() {
        return transfNum;
    }

    public void setTransfNum(String transfNum) {
        this.transfNum = transfNum;
    }

    public String getMonitorsitesNum() {
        return monitorsitesNum;
    }

    public void setMonitorsitesNum(String monitorsitesNum) {
        this.monitorsitesNum = monitorsitesNum;
    }

    public String getUsingID() {
        return usingID;
    }

    public void setUsingID(String usingID) {
        this.usingID = usingID;
    }

    public String getContractCapac() {
        return contractCapac;
    }

    public void setContractCapac(String contractCapac) {
        this.contractCapac = contractCapac;
    }

    public String getConsumeCapac() {
        return consumeCapac;
    }

    public void setConsumeCapac(String consumeCapac) {
        this.consumeCapac = consumeCapac;
    }

    public String getElec_manager() {
        return elec_manager;
    }

    public void setElec_manager(String elec_manager) {
        this.elec_manager = elec_manager;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getElec_responser() {
        return elec_responser;
    }

    public void setElec_responser(String elec_responser) {
        this.elec_responser = elec_responser;
    }

    /**
     * Returning 0 tells the Parcel framework that this class writes no special objects such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 strings one after another and does not use the flags argument i.
     * Parcel.writeString accepts null, so unset fields travel as null and are read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // companyName is written first and must be read first. If, for example, city and estDate
        // were swapped in only one of the two methods, the rebuilt object would hold the city in
        // estDate and the date in city, and no error would be raised.
        parcel.writeString(companyName);
        parcel.writeString(city);
        parcel.writeString(estDate);
        parcel.writeString(area);
        parcel.writeString(personNum);
        parcel.writeString(property);
        parcel.writeString(registerCapital);
        parcel.writeString(stockCode);
        parcel.writeString(totalAlarms);
        parcel.writeString(undisposeAlarms);
        parcel.writeString(unconfirmAlarms);
        parcel.writeString(energy);
        parcel.writeString(power);
        parcel.writeString(transfNum);
        parcel.writeString(monitorsitesNum);
        parcel.writeString(usingID);
        parcel.writeString(contractCapac);
        parcel.writeString(consumeCapac);
        parcel.writeString(elec_manager);
        parcel.writeString(phone);
        parcel.writeString(elec_responser);
    }

    /**
     * Android looks up a public static field named CREATOR when unparceling, so this field's name,
     * modifiers and type must stay as they are.
     */
    public static final Creator<CoinfoBean> CREATOR= new Creator<CoinfoBean>() {
        @Override
        public CoinfoBean createFromParcel(Parcel parcel) {
            // Builds the object through the no-argument constructor and assigns the private fields
            // directly, which the anonymous class can do because it is nested inside CoinfoBean.
            CoinfoBean coinfo=new CoinfoBean();
            // Reads must match writeToParcel exactly, one readString per writeString, from
            // companyName through elec_responser. A missing or extra read shifts every later field
            // by one.
            coinfo.companyName=parcel.readString();
            coinfo.city=parcel.readString();
            coinfo.estDate=parcel.readString();
            coinfo.area=parcel.readString();
            coinfo.personNum=parcel.readString();
            coinfo.property=parcel.readString();
            coinfo.registerCapital=parcel.readString();
            coinfo.stockCode=parcel.readString();
            coinfo.totalAlarms=parcel.readString();
            coinfo.undisposeAlarms=parcel.readString();
            coinfo.unconfirmAlarms=parcel.readString();
            coinfo.energy=parcel.readString();
            coinfo.power=parcel.readString();
            coinfo.transfNum=parcel.readString();
            coinfo.monitorsitesNum=parcel.readString();
            coinfo.usingID=parcel.readString();
            coinfo.contractCapac=parcel.readString();
            coinfo.consumeCapac=parcel.readString();
            coinfo.elec_manager=parcel.readString();
            coinfo.phone=parcel.readString();
            coinfo.elec_responser=parcel.readString();
            return coinfo;
        }

        // Returns an array of the requested size with every slot null, for use when a Parcel holds
        // an array of these objects.
        @Override
        public CoinfoBean[] newArray(int i) {
            return new CoinfoBean[i];
        }
    };
}

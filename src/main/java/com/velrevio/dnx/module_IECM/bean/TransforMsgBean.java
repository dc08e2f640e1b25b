/*
 * Pairs two string summary values with a list of capacity beans; the list starts empty, so the
 * getter returns non-null unless a caller sets null.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.ArrayList;
import java.util.List;

public class TransforMsgBean {
	String maintransformernum, totalcapacity;
	List<TransformerCapacityBean> transfCaps = new ArrayList<TransformerCapacityBean>();

	public String getMaintransformernum() {
		return maintransformernum;
	}

	public void setMaintransformernum(String maintransformernum) {
		this.maintransformernum = maintransformernum;
	}

	public String getTotalcapacity() {
		return totalcapacity;
	}

	public void setTotalcapacity(String totalcapacity) {
		this.totalcapacity = totalcapacity;
	}

	/**
	 * Returns the live list, so adding to it changes this bean's contents directly.
	 */
	public List<TransformerCapacityBean> getTransfCaps() {
		return transfCaps;
	}

	public void setTransfCaps(List<TransformerCapacityBean> transfCaps) {
		this.transfCaps = transfCaps;
	}
}

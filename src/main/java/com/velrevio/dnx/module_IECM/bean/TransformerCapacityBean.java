/*
 * Holds one capacity string and one description string, the element type of the capacity lists in
 * the transformer beans.
 */
package com.velrevio.dnx.module_IECM.bean;

public class TransformerCapacityBean {

	private String transCap; 	// 一次总容量
	private String transfDesp; 	// 变压器描述

	public String getTransfDesp() {
		return transfDesp;
	}

	public void setTransfDesp(String transfDesp) {
		this.transfDesp = transfDesp;
	}

	public String getTransCap() {
		return transCap;
	}

	public void setTransCap(String transCap) {
		this.transCap = transCap;
	}

}

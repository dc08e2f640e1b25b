/*
 * Same shape as the message bean beside it: two private string summaries plus a capacity-bean list
 * that is package-private, so same-package code can reach it without the accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.ArrayList;
import java.util.List;

public class TransformerBean {
	private String primaryTransfCounts;
	private String primaryTransfCap;
	List<TransformerCapacityBean> transfCaps = new ArrayList<TransformerCapacityBean>();

	public String getPrimaryTransfCounts() {
		return primaryTransfCounts;
	}

	public void setPrimaryTransfCounts(String primaryTransfCounts) {
		this.primaryTransfCounts = primaryTransfCounts;
	}

	public String getPrimaryTransfCap() {
		return primaryTransfCap;
	}

	public void setPrimaryTransfCap(String primaryTransfCap) {
		this.primaryTransfCap = primaryTransfCap;
	}

	public List<TransformerCapacityBean> getTransfCaps() {
		return transfCaps;
	}

	/**
	 * Stores the reference rather than a copy, so later changes to the passed list show through
	 * this bean.
	 */
	public void setTransfCaps(List<TransformerCapacityBean> transfCaps) {
		this.transfCaps = transfCaps;
	}

}

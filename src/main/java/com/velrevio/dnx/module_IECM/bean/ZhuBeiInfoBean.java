/*
 * Pairs a long id with a name; the id defaults to 0 and the name to null until set.
 */
package com.velrevio.dnx.module_IECM.bean;

public class ZhuBeiInfoBean {
	private long zhubeiId;
	private String zhubeiName;

	public String getZhubeiName() {
		return zhubeiName;
	}

	public void setZhubeiName(String zhubeiName) {
		this.zhubeiName = zhubeiName;
	}

	public long getZhubeiId() {
		return zhubeiId;
	}

	public void setZhubeiId(long zhubeiId) {
		this.zhubeiId = zhubeiId;
	}

}

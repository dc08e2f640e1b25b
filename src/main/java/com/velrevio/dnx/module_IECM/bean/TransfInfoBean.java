/*
 * Groups one item's numeric id, name and rated power with two pairs of string ids and names for
 * neighbouring resources, all exposed by plain accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

public class TransfInfoBean {
	private String nearResource1Id, nearResource1Name, nearResource2Id, nearResource2Name;
	/**
	 * As a primitive long this defaults to 0, so an unset id cannot be told apart from a real id
	 * of 0; the neighbour ids are strings and default to null instead.
	 */
	private long transfId;
	private String transfName;
	private String RATED_POWER;

	/**
	 * The name after get starts with two capitals, so bean introspection keeps the property name
	 * as RATED_POWER rather than lowercasing its first letter.
	 */
	public String getRATED_POWER() {
		return RATED_POWER;
	}

	public void setRATED_POWER(String ratedPower) {
		RATED_POWER = ratedPower;
	}

	public long getTransfId() {
		return transfId;
	}

	public void setTransfId(long transfId) {
		this.transfId = transfId;
	}

	public String getTransfName() {
		return transfName;
	}

	public void setTransfName(String transfName) {
		this.transfName = transfName;
	}

	public String getNearResource1Id() {
		return nearResource1Id;
	}

	public void setNearResource1Id(String nearResource1Id) {
		this.nearResource1Id = nearResource1Id;
	}

	public String getNearResource1Name() {
		return nearResource1Name;
	}

	public void setNearResource1Name(String nearResource1Name) {
		this.nearResource1Name = nearResource1Name;
	}

	public String getNearResource2Id() {
		return nearResource2Id;
	}

	public void setNearResource2Id(String nearResource2Id) {
		this.nearResource2Id = nearResource2Id;
	}

	public String getNearResource2Name() {
		return nearResource2Name;
	}

	public void setNearResource2Name(String nearResource2Name) {
		this.nearResource2Name = nearResource2Name;
	}

}

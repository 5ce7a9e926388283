/*
 * Holds one named value reading with optional id, unit and time strings; the constructor fills
 * only name and value, leaving the rest null until their setters are called.
 */
package com.hb712.huanguantong.beans;

/**
 * 设备通道池的bean
 *
 */

public class DeviceDetialsDataValue {

	private String thingId;
	private String thingUnit;
	private String thingTime;
	private String thingName;
	private String thingValue;

	public String getThingId() {
		return thingId;
	}

	public void setThingId(String thingId) {
		this.thingId = thingId;
	}

	public String getThingTime() {
		return thingTime;
	}

	public void setThingTime(String thingTime) {
		this.thingTime = thingTime;
	}

	public String getThingName() {
		return thingName;
	}
	public void setThingName(String thingName) {
		this.thingName = thingName;
	}

	public String getThingValue() {
		return thingValue;
	}

	public void setThingValue(String thingValue) {
		this.thingValue = thingValue;
	}

	/**
	 * Id, unit and time are not constructor arguments, so code that shows a value with its unit
	 * must handle thingUnit being null.
	 */
	public DeviceDetialsDataValue(String thingName, String thingValue) {
		this.thingName = thingName;
		this.thingValue = thingValue;
	}

	public String getThingUnit() {
		return thingUnit;
	}

	public void setThingUnit(String thingUnit) {
		this.thingUnit = thingUnit;
	}
}

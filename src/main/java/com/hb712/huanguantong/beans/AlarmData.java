/*
 * Holds one hour of monitoring data: a time label, value, count, alarm value and alarmLever, read
 * through getters only.
 */
package com.hb712.huanguantong.beans;

/**
 * 一小时的监测数据
 */
public class AlarmData {
    private String timeStr;
    /**
     * These three are boxed and can be null; unboxing a null throws NullPointerException.
     */
    private Double value;
    private Integer count;
    private Double alarmValue;
    private String alarmLever;

    public String getTimeStr() {
        return timeStr;
    }

    public Double getValue() {
        return value;
    }

    public Integer getCount() {
        return count;
    }

    public Double getAlarmValue() {
        return alarmValue;
    }

    public String getAlarmLever() {
        return alarmLever;
    }
}

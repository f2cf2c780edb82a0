/*
 * Holds the event, alarm and state values parsed from one history record's JSON data; -1 in event
 * and alarm marks a value the JSON did not supply.
 */
package com.huawei.smarthome.ifttt.entitys;

/**
 * 设备日志数据展示实体类
 *
 */
public class DeviceLogDataEntity {
    /**
     * handleHistoryResponse treats a negative alarm as a record that is not an alarm record.
     */
    public int mEvent = -1;

    public int mAlarm = -1;

    public int mState;

    public int getEvent() {
        return mEvent;
    }

    public void setEvent(int event) {
        this.mEvent = event;
    }

    public int getAlarm() {
        return mAlarm;
    }

    public void setAlarm(int alarm) {
        this.mAlarm = alarm;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
    }
}

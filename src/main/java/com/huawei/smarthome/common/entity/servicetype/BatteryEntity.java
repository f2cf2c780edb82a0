/*
 * Holds a battery's reported state as eight int fields that two routes can fill: parseJsonData
 * reads them from an org.json object, and fastjson binds them through the @JSONField names placed
 * on each field, getter and setter. Both routes use the same TAG_ key strings, so a payload
 * carries the same names either way. "level" and "battery" are separate keys, kept in mLevel and
 * mBatteryLevel respectively.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

public class BatteryEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -5928131766920305778L;

    /**
     * 当前电压
     */
    public static final String TAG_LEVEL = "level";

    /**
     * 低电量
     */
    public static final String TAG_LOW_BATTERY = "lowBattery";

    /**
     * 电池电量是否显示阈值
     */
    public static final String TAG_BATTERY_THRESHOLD = "batteryThreshold";

    /***
     * 电池充电后电压
     */
    public static final String TAG_CAPACITY = "capacity";

    /***
     * 电池正在充电
     */
    public static final String TAG_CHARGING = "charging";

    /***
     * 电池正在放电
     */
    public static final String TAG_DISCHARGING = "discharging";

    /***
     * 电池的充电状态
     */
    public static final String TAG_STATUS = "status";

    /***
     * 电池电量
     */
    public static final String TAG_BATTERY = "battery";

    @JSONField(name = TAG_LEVEL)
    public int mLevel;

    @JSONField(name = TAG_LOW_BATTERY)
    public int mLowBattery;

    @JSONField(name = TAG_BATTERY_THRESHOLD)
    public int mBatteryThreshold;

    @JSONField(name = TAG_CAPACITY)
    public int mCapacity;

    @JSONField(name = TAG_CHARGING)
    public int mCharging;

    @JSONField(name = TAG_DISCHARGING)
    public int mDischarging;

    /**
     * Read from and written to the JSON key "status".
     */
    @JSONField(name = TAG_STATUS)
    public int mChargingStatus;

    @JSONField(name = TAG_BATTERY)
    public int mBatteryLevel;

    @JSONField(name = TAG_LEVEL)
    public int getLevel() {
        return mLevel;
    }

    @JSONField(name = TAG_LOW_BATTERY)
    public int getLowBattery() {
        return mLowBattery;
    }

    @JSONField(name = TAG_BATTERY_THRESHOLD)
    public int getBatteryThreshold() {
        return mBatteryThreshold;
    }

    @JSONField(name = TAG_STATUS)
    public int getChargingStatus() {
        return mChargingStatus;
    }

    @JSONField(name = TAG_CAPACITY)
    public int getCapacity() {
        return mCapacity;
    }

    @JSONField(name = TAG_CHARGING)
    public int getCharging() {
        return mCharging;
    }

    @JSONField(name = TAG_DISCHARGING)
    public int getDischarging() {
        return mDischarging;
    }

    @JSONField(name = TAG_BATTERY)
    public int getBatterylevel() {
        return mBatteryLevel;
    }

    /**
     * Each optInt falls back to the field's current value, so a report containing only
     * {"lowBattery":1} updates that one field and leaves the other seven as they were; a null
     * object changes nothing.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mLevel = data.optInt(TAG_LEVEL, mLevel);
            mLowBattery = data.optInt(TAG_LOW_BATTERY, mLowBattery);
            mBatteryThreshold = data.optInt(TAG_BATTERY_THRESHOLD, mBatteryThreshold);
            mCapacity = data.optInt(TAG_CAPACITY, mCapacity);
            mCharging = data.optInt(TAG_CHARGING, mCharging);
            mDischarging = data.optInt(TAG_DISCHARGING, mDischarging);
            mChargingStatus = data.optInt(TAG_STATUS, mChargingStatus);
            mBatteryLevel = data.optInt(TAG_BATTERY, mBatteryLevel);
        }
        return this;
    }

    @JSONField(name = TAG_LEVEL)
    public void setLevel(int level) {
        mLevel = level;
    }

    @JSONField(name = TAG_LOW_BATTERY)
    public void setLowBattery(int lowBattery) {
        mLowBattery = lowBattery;
    }

    @JSONField(name = TAG_BATTERY_THRESHOLD)
    public void setBatteryThreshold(int batteryThreshold) {
        mBatteryThreshold = batteryThreshold;
    }

    @JSONField(name = TAG_CAPACITY)
    public void setCapacity(int capacity) {
        mCapacity = capacity;
    }

    @JSONField(name = TAG_CHARGING)
    public void setCharging(int charging) {
        mCharging = charging;
    }

    @JSONField(name = TAG_DISCHARGING)
    public void setDischarging(int discharging) {
        mDischarging = discharging;
    }

    @JSONField(name = TAG_STATUS)
    public void setChargingStatus(int Status) {
        mChargingStatus = Status;
    }

    @JSONField(name = TAG_BATTERY)
    public void setBatterylevel(int batterylevel) {
        mBatteryLevel = batterylevel;
    }

    /**
     * Lists all eight fields in declaration order, with chargingStatus and batteryLevel spelled
     * out instead of their "status" and "battery" keys; the last value and the closing brace are
     * handed to SharedHelpers.finishWithInt.
     */
    @Override
    public String toString() {
        return SharedHelpers.finishWithInt(SharedHelpers.newBuilderFromPair("BatteryEntity{", "level=")
            .append(mLevel).append(", lowBattery=").append(mLowBattery)
            .append(", batteryThreshold=").append(mBatteryThreshold).append(", capacity=").append(mCapacity)
            .append(", charging=").append(mCharging).append(", discharging=").append(mDischarging)
            .append(", chargingStatus=").append(mChargingStatus).append(", batteryLevel="), mBatteryLevel, '}');
    }
}

// Stand-in for the accessory SDK BatteryPercent (not served as a jar): only what this app calls.
package com.huawei.accessory.lite.protocol.mbb;

/**
 * Battery levels of an accessory and its parts (e.g. left, right, case), with their charging states.
 */
public class BatteryPercent {
    private int minBattery = -1;

    private int[] arrayBattery;

    private int[] chargingState;

    private int errorCode;

    private long timestamp;

    public int getMinBattery() {
        return minBattery;
    }

    public void setMinBattery(int minBattery) {
        this.minBattery = minBattery;
    }

    public int[] getArrayBattery() {
        return arrayBattery;
    }

    public void setArrayBattery(int[] arrayBattery) {
        this.arrayBattery = arrayBattery;
    }

    public int[] getChargingState() {
        return chargingState;
    }

    public void setChargingState(int[] chargingState) {
        this.chargingState = chargingState;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

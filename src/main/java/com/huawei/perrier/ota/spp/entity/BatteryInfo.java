/*
 * Holds three battery readings, for the left unit, the right unit and the box. The constructor
 * sets all three, getters read them back, and the public fields can also be changed directly.
 */
package com.huawei.perrier.ota.spp.entity;

/**
 * Headset battery info
 */
public class BatteryInfo extends BaseModel {
    public int left_battery = 0;
    public int right_battery = 1;
    public int box_battery = 2;

    public BatteryInfo(int left_battery, int right_battery, int box_battery) {
        this.left_battery = left_battery;
        this.right_battery = right_battery;
        this.box_battery = box_battery;
    }

    public int getBox_battery() {
        return box_battery;
    }

    public int getLeft_battery() {
        return left_battery;
    }

    public int getRight_battery() {
        return right_battery;
    }
}

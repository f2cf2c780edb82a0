/*
 * Holds a wearable device's id, name, connection state and battery value, each reachable through a
 * plain getter and setter.
 */
package com.huawei.hiscenario;

public class ScenarioWearDevice
{
    public int batteryValue;

    public int deviceConnectState;

    public String deviceId;

    public String deviceName;

    public ScenarioWearDevice()
    {
        // The battery starts at -1, so a device whose battery was never set reads -1 rather than
        // 0; the connection state defaults to 0 and the strings to null.
        this.batteryValue = -1;
    }

    public int getBatteryValue()
    {
        return this.batteryValue;
    }

    public int getDeviceConnectState()
    {
        return this.deviceConnectState;
    }

    public String getDeviceId()
    {
        return this.deviceId;
    }

    public String getDeviceName()
    {
        return this.deviceName;
    }

    public void setBatteryValue(final int batteryValue)
    {
        // Any int is stored unchecked, so -1 can be written back as well.
        this.batteryValue = batteryValue;
    }

    public void setDeviceConnectState(final int deviceConnectState)
    {
        this.deviceConnectState = deviceConnectState;
    }

    public void setDeviceId(final String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setDeviceName(final String deviceName)
    {
        this.deviceName = deviceName;
    }
}

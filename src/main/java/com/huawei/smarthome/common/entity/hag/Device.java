/*
 * Describes the requesting device inside Endpoint: its id, a location, and product and system
 * version strings.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class Device {
    /**
     * Left null until a caller sets it; nothing here derives a value.
     */
    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "location")
    public Location mLocation;

    /**
     * The Java names differ from the JSON keys: mProductVersion maps to prdVer and mSystemVersion
     * to sysVer. Renaming the field or accessors therefore leaves the wire format unchanged as
     * long as the annotations stay.
     */
    @JSONField(name = "prdVer")
    public String mProductVersion;

    @JSONField(name = "sysVer")
    public String mSystemVersion;

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "location")
    public Location getLocation() {
        return mLocation;
    }

    @JSONField(name = "prdVer")
    public String getProductVersion() {
        return mProductVersion;
    }

    @JSONField(name = "sysVer")
    public String getSystemVersion() {
        return mSystemVersion;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "location")
    public void setLocation(Location location) {
        this.mLocation = location;
    }

    @JSONField(name = "prdVer")
    public void setProductVersion(String productVersion) {
        this.mProductVersion = productVersion;
    }

    @JSONField(name = "sysVer")
    public void setSystemVersion(String systemVersion) {
        this.mSystemVersion = systemVersion;
    }
}

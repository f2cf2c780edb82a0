/*
 * Carries a longitude, a latitude and a coordinate-system name as plain strings under the JSON
 * keys of the same names, with no parsing or range check on the coordinates.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class Location {
    @JSONField(name = "longitude")
    public String mLongitude;

    @JSONField(name = "latitude")
    public String mLatitude;

    @JSONField(name = "locationSystem")
    public String mLocationSystem;

    /**
     * The only constructor takes all three values at once, so each field starts as given,
     * including null if null is passed. The setters can change the fields afterwards.
     */
    public Location(String longitude, String latitude, String locationSystem) {
        this.mLongitude = longitude;
        this.mLatitude = latitude;
        this.mLocationSystem = locationSystem;
    }

    @JSONField(name = "latitude")
    public String getLatitude() {
        return mLatitude;
    }

    @JSONField(name = "locationSystem")
    public String getLocationSystem() {
        return mLocationSystem;
    }

    @JSONField(name = "longitude")
    public String getLongitude() {
        return mLongitude;
    }

    @JSONField(name = "latitude")
    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    @JSONField(name = "locationSystem")
    public void setLocationSystem(String locationSystem) {
        this.mLocationSystem = locationSystem;
    }

    @JSONField(name = "longitude")
    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }
}

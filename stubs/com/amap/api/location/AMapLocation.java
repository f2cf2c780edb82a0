// Stand-in for the AMap SDK AMapLocation (not served as a jar): a location with the address the device's geocoder gave.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private final int errorCode;

    private final Address address;

    public AMapLocation(Location location, Address address, int errorCode) {
        super(location == null ? new Location("lbs") : location);
        this.address = address;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return address == null ? "" : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? "" : address.getLocality();
    }

    public String getDistrict() {
        return address == null ? "" : address.getSubLocality();
    }
}

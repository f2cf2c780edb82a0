// Stand-in for the AMap SDK LatLonPoint (not served as a jar): only what this app calls.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;

    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

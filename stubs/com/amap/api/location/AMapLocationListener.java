// Stand-in for the AMap SDK AMapLocationListener (not served as a jar): only what this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

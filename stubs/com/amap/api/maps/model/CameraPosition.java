// Stand-in for the AMap SDK CameraPosition (not served as a jar): only what this app calls.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;

    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

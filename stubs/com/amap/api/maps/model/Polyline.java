// Stand-in for the AMap SDK Polyline (not served as a jar): only what this app calls.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Object> overlays;

    private final PolylineOptions options;

    public Polyline(List<Object> overlays, PolylineOptions options) {
        this.overlays = overlays;
        this.options = options;
        overlays.add(this);
    }

    public void remove() {
        overlays.remove(this);
    }
}

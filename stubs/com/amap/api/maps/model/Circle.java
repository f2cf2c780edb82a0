// Stand-in for the AMap SDK Circle (not served as a jar): only what this app calls.
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
    private final List<Object> overlays;

    private final CircleOptions options;

    public Circle(List<Object> overlays, CircleOptions options) {
        this.overlays = overlays;
        this.options = options;
        overlays.add(this);
    }

    public void remove() {
        overlays.remove(this);
    }
}

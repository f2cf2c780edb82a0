// Stand-in for the AMap SDK CircleOptions (not served as a jar): only what this app calls.
package com.amap.api.maps.model;

public final class CircleOptions {
    LatLng center;

    double radius;

    int fillColor;

    float strokeWidth;

    int strokeColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }
}

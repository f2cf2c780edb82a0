// Stand-in for the AMap SDK Projection (not served as a jar): Web Mercator pixels around the camera target, on the map view.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Pixels here come from plain Web Mercator math around the camera target, with no bearing or tilt,
 * which the real projection accounts for. At zoom 10 the world is 256 × 2^10 = 262144 pixels wide.
 */
public final class Projection {
    private static final double TILE_SIZE = 256;

    private final CameraPosition camera;

    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, camera.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude) - worldX(camera.target.longitude) + view.getWidth() / 2.0;
        double y = worldY(latLng.latitude) - worldY(camera.target.latitude) + view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - view.getWidth() / 2.0 + worldX(camera.target.longitude);
        double y = point.y - view.getHeight() / 2.0 + worldY(camera.target.latitude);
        double longitude = x / worldSize() * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize()))));
        return new LatLng(latitude, longitude);
    }
}

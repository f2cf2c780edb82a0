// Stand-in for the AMap SDK UiSettings (not served as a jar): only what this app calls.
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    private boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}

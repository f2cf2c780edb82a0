// Stand-in for the AMap SDK PoiItem (not served as a jar): only what this app calls.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;

    private final LatLonPoint latLonPoint;

    private final String title;

    private final String snippet;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

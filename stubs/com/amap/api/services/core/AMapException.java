// Stand-in for the AMap SDK AMapException (not served as a jar): only what this app calls.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public static final int CODE_AMAP_SERVICE_UNKNOWN_ERROR = 1900;
}

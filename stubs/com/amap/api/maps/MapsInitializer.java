// Stand-in for the AMap SDK MapsInitializer (not served as a jar): only what this app calls.
package com.amap.api.maps;

public final class MapsInitializer {
    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}

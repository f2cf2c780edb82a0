// Stand-in for the AMap SDK ServiceSettings (not served as a jar): only what this app calls.
package com.amap.api.services.core;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();

    private String apiKey;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String key) {
        apiKey = key;
    }
}

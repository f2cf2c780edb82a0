package com.jd.smartcloudmobilesdk.utils;

/**
 * Fixed values of the cloud SDK.
 */
public final class Constant {
    /**
     * Base address of the cloud service; request paths are relative to it.
     */
    public static final String SERVER_ADDRESS = "https://smart.example";

    private Constant() {
    }
}

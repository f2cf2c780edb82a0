package com.huawei.iotplatform.appcommon.base.openapi;

import android.content.Context;

/**
 * State of the IoT platform in this process: the app context, the host's configuration and the
 * signed-in account, home and language, as the host app sets them.
 */
public final class HwIotSdk {
    private static volatile Context sContext;

    private static volatile String sPrivateKey;

    private static volatile boolean sIsWhiteBoxReady;

    private static volatile CommonConfig sConfig;

    private static volatile String sPhoneAccountId;

    private static volatile String sAccessToken;

    private static volatile String sUserId;

    private static volatile String sAccountName;

    private static volatile String sRegion;

    private static volatile String sCurrentHomeId;

    private static volatile String sLanguage;

    private HwIotSdk() {
    }

    public static void init(Context context, String privateKey) {
        sContext = context.getApplicationContext();
        sPrivateKey = privateKey;
    }

    /**
     * Marks the white-box key store of the device-adding flow as set up for this context.
     */
    public static void initWhiteBox(Context context) {
        if (sContext == null) {
            sContext = context.getApplicationContext();
        }
        sIsWhiteBoxReady = true;
    }

    public static void setConfig(CommonConfig config) {
        sConfig = config;
    }

    public static CommonConfig getConfig() {
        return sConfig;
    }

    public static void setPhoneAccountId(String phoneAccountId) {
        sPhoneAccountId = phoneAccountId;
    }

    public static void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }

    public static String getAccessToken() {
        return sAccessToken;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setAccountName(String accountName) {
        sAccountName = accountName;
    }

    public static void setRegion(String region) {
        sRegion = region;
    }

    public static void setCurrentHomeId(String currentHomeId) {
        sCurrentHomeId = currentHomeId;
    }

    public static void setLanguage(String language) {
        sLanguage = language;
    }
}

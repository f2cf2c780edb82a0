package com.huawei.iotplatform.appcommon.base.openapi;

import android.content.Context;

import cafebabe.AppContext;
import cafebabe.AppContext2;
import cafebabe.AppContextHolder;

/**
 * State of the IoT platform in this process: the app context, the host's configuration and the
 * signed-in account, home and language, as the host app sets them.
 */
public final class HwIotSdk {
    private static volatile Context sContext;

    private static volatile String sPrivateKey;

    private static volatile boolean sIsWhiteBoxReady;

    private static volatile CommonConfig sConfig;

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

    /**
     * The account state goes into the app-wide fields the platform's tasks read (AppContext2 and
     * its subclasses), as HomeManager compares them with a new sign-in.
     */
    public static void setPhoneAccountId(String phoneAccountId) {
        AppContextHolder.phoneAccountId = phoneAccountId;
    }

    public static void setAccessToken(String accessToken) {
        AppContext2.accessToken = accessToken;
    }

    public static String getAccessToken() {
        return AppContext2.accessToken;
    }

    public static void setUserId(String userId) {
        AppContext2.userId = userId;
        AppContext2.uid = userId;
        AppContext.loginUserId = userId;
    }

    public static void setAccountName(String accountName) {
        AppContext2.displayName = accountName;
        AppContext.accountName = accountName;
    }

    public static void setRegion(String region) {
        AppContext2.region = region;
    }

    public static void setCurrentHomeId(String currentHomeId) {
        AppContextHolder.currentHomeId = currentHomeId;
    }

    public static void setLanguage(String language) {
        sLanguage = language;
    }
}

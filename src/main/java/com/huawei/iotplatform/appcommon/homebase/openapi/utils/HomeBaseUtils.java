package com.huawei.iotplatform.appcommon.homebase.openapi.utils;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;

/**
 * Helpers of the home base for its callers outside the security module.
 */
public class HomeBaseUtils {
    private static final String TAG = "HomeBaseUtils";

    private HomeBaseUtils() {
    }

    /**
     * Sets up the security SDK for the identity with the access token of the signed-in account
     * (the one HwIotSdk keeps); without a token nothing is set up. The mode (3 at every call site)
     * is not explained by the tree and is not used.
     */
    public static void initSecuritySdk(String userId, String phoneAccountId, int mode) {
        String token = HwIotSdk.getAccessToken();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            Log.warn(true, TAG, "initSecuritySdk userId or token is empty");
            return;
        }
        SecurityControlApi.initSecuritySdk(userId, phoneAccountId, token);
    }
}

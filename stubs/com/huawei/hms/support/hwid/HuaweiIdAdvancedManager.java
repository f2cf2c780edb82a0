// Stand-in for the HMS HuaweiIdAdvancedManager (not served as a jar): only what this app calls.
// The account service is not part of this build, so it signs no one in: a sign-in by QR code
// fails with NOT_SIGNED_IN.
package com.huawei.hms.support.hwid;

import android.content.Context;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.service.HuaweiIdAdvancedService;

public final class HuaweiIdAdvancedManager {
    private HuaweiIdAdvancedManager() {
    }

    public static HuaweiIdAdvancedService getService(Context context) {
        return (qrCode, siteId) -> {
            HmsTaskCompletionSource<Void> task = new HmsTaskCompletionSource<>();
            task.setException(new ApiException(new Status(HuaweiIdAuthManager.NOT_SIGNED_IN, "no signed-in account")));
            return task;
        };
    }
}

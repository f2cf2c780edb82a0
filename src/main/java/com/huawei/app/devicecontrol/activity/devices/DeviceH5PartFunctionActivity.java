/*
 * Opens an H5 device page from a sub-directory named by the "function_directory" intent extra,
 * instead of the default page. init reads the extra before delegating to the base init, and
 * buildH5Url uses it when it is non-empty.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

public class DeviceH5PartFunctionActivity extends DeviceH5CommonActivity {
    public static final String TAG = DeviceH5PartFunctionActivity.class.getSimpleName();
    public String functionDirectory;

    @Override
    public void init() {
        AppLogger.info(true, TAG, "getIntentData");
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.info(true, TAG, "intent is empty!");
        } else {
            Bundle extras = new SafeIntent(intent).getExtras();
            if (extras == null) {
                AppLogger.info(true, TAG, "bundle is empty!");
            } else {
                this.functionDirectory = extras.getString("function_directory");
            }
        }
        // The field is set before super.init, so base steps run by init can read it.
        super.init();
    }

    @Override
    public String buildH5Url() {
        if (TextUtils.isEmpty(this.functionDirectory)) {
            return super.buildH5Url();
        }
        // For example, mProductId "A1B2" and directory "timer" give "A1B2/timer/index.html". An
        // empty or absent directory falls back to the base URL above.
        return SharedHelpers.concat(new StringBuilder(this.mProductId).append("/"), this.functionDirectory, "/index.html");
    }
}

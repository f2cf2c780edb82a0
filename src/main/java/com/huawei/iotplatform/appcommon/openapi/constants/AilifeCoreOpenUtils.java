/*
 * Checks a caller's package name by passing it to DeviceSyncHelper.checkPackage with an empty
 * second argument.
 */
package com.huawei.iotplatform.appcommon.openapi.constants;

import cafebabe.DeviceSyncHelper;

public class AilifeCoreOpenUtils {
    public static boolean checkCallingPackage(String packageName) {
        return DeviceSyncHelper.checkPackage(packageName, "");
    }
}

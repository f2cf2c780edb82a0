/*
 * Asynchronous third-party queries: each method starts one task with executeParallel and returns
 * at once. The outcome reaches the caller only through the BaseCallback passed in.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi;

import cafebabe.GetThirdAccountBindInfoTask;
import cafebabe.GetThirdDeviceBindStateTask;
import cafebabe.GetThirdPartyInfoTask;
import cafebabe.ThirdPartyManager;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

public class ThirdMgrOpenApi {
    public static void getThirdPartyInfo(BaseCallback<Object> callback) {
        ThirdPartyManager manager = ThirdPartyManager.INSTANCE;
        new GetThirdPartyInfoTask(callback).executeParallel();
    }

    /**
     * Asks for the account binding of the given third party.
     */
    public static void getThirdAccountBindInfo(String thirdPartyId, BaseCallback<Object> callback) {
        ThirdPartyManager manager = ThirdPartyManager.INSTANCE;
        new GetThirdAccountBindInfoTask(thirdPartyId, callback).executeParallel();
    }

    /**
     * Asks for the binding state of one device with the given third party.
     */
    public static void getThirdDeviceBindState(String thirdPartyId, String deviceId, BaseCallback<Object> callback) {
        ThirdPartyManager manager = ThirdPartyManager.INSTANCE;
        new GetThirdDeviceBindStateTask(thirdPartyId, deviceId, callback).executeParallel();
    }
}

/*
 * Blocking versions of two cloud queries: each one runs its task with executeSync on the calling
 * thread. A missing result, a failed result or null data is logged as a warning and turned into an
 * empty list. Callers therefore cannot tell a failure apart from a real empty answer.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi;

import cafebabe.ApiResult;
import cafebabe.GetCloudDevicesTask;
import cafebabe.HomeListTask;
import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.HomeInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.List;

public class DeviceMgrSyncApi {
    public static List<HiLinkDeviceEntity> getCloudDevices() {
        // Passes an empty list and no callback, since the result is read from the returned
        // ApiResult instead.
        ApiResult result = new GetCloudDevicesTask(ListUtil2.emptyList(), null).executeSync();
        if (result == null) {
            Log.warn(true, "DeviceMgrSyncApi", "getCloudDevices fail, no result");
            return ListUtil2.emptyList();
        } else if (!result.isSuccess()) {
            // The failure code and message go only to the log; the caller just sees an empty list.
            Log.warn(true, "DeviceMgrSyncApi", "getCloudDevices fail : ", Integer.valueOf(result.code), ", ", result.message);
            return ListUtil2.emptyList();
        } else {
            // An unchecked cast: the task's data is assumed to be a device list.
            List<HiLinkDeviceEntity> data = (List<HiLinkDeviceEntity>) result.data;
            if (data == null) {
                Log.warn(true, "DeviceMgrSyncApi", "getCloudDevices, deviceEntities is null");
                data = ListUtil2.emptyList();
            }
            return data;
        }
    }

    public static List<HomeInfoEntity> getHomes() {
        // The same task type that getHomes in DeviceMgrOpenApi runs asynchronously, built here
        // without a callback and run synchronously.
        ApiResult result = new HomeListTask(null).executeSync();
        if (result == null) {
            Log.warn(true, "DeviceMgrSyncApi", "getHomes fail, no result");
            return ListUtil2.emptyList();
        } else if (!result.isSuccess()) {
            Log.warn(true, "DeviceMgrSyncApi", "getHomes fail : ", Integer.valueOf(result.code), ", ", result.message);
            return ListUtil2.emptyList();
        } else {
            List<HomeInfoEntity> data = (List<HomeInfoEntity>) result.data;
            if (data == null) {
                Log.warn(true, "DeviceMgrSyncApi", "getHomes, homeInfoEntities is null");
                data = ListUtil2.emptyList();
            }
            return data;
        }
    }
}

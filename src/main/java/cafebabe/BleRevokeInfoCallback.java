/*
 * Handles the result of the revoke-info request made during a Bluetooth advertising device add. On
 * success it parses the JSON result into a BleAdvRevokeInfoEntity, stores it on the task and
 * resumes registration through proxyRegisterDevice with the flag set to true. A nonzero error code
 * or an unparsable result instead sends empty message 1002 to the task's handler. Both the task
 * and the device info are fixed at construction.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleAdvDeviceInfoEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleAdvRevokeInfoEntity;

/**
 * 蓝牙移除回调执行器
 */
public class BleRevokeInfoCallback implements BaseCallback {
    public final BleAdvDeviceAddTask presenter;
    public final BleAdvDeviceInfoEntity deviceInfo;

    public BleRevokeInfoCallback(BleAdvDeviceAddTask bleAdvDeviceAddTask, BleAdvDeviceInfoEntity deviceInfoEntity) {
        this.presenter = bleAdvDeviceAddTask;
        this.deviceInfo = deviceInfoEntity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object result) {
        // The cast assumes the result is a String or null; any other type throws
        // ClassCastException before the error code is checked.
        String revokeInfoJson = (String) result;
        if (errorCode == 0) {
            Log.info(true, BleAdvDeviceAddTask.logTag,
                    new Object[]{"get revoke info finish, data: ", CommonLibUtil.fuzzyData(revokeInfoJson)});
            BleAdvRevokeInfoEntity entity = JsonUtil.parseObject(revokeInfoJson, BleAdvRevokeInfoEntity.class);
            // A null entity, meaning the parse produced nothing, takes the same 1002 path as a
            // failed request, so registration never runs without revoke info.
            if (entity == null) {
                Log.warn(true, BleAdvDeviceAddTask.logTag,
                        new Object[]{"get revoke info finish fail, get revoke info entity is null."});
                this.presenter.mHandler.sendEmptyMessage(1002);
            } else {
                // The revoke info must be stored before proxyRegisterDevice runs, since that call
                // follows immediately with the flag set to true.
                this.presenter.revokeInfo = entity;
                this.presenter.proxyRegisterDevice(this.deviceInfo, true);
            }
        } else {
            Log.warn(true, BleAdvDeviceAddTask.logTag, new Object[]{"get revoke info fail."});
            this.presenter.mHandler.sendEmptyMessage(1002);
        }
    }
}

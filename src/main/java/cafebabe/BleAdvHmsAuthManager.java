/*
 * Handles the broadcast-BLE device-adding steps on top of BleAdvDeviceAddTask. sendAdvBleMsg
 * parses a JSON message and handles only type 2, which fetches account sync info through
 * DeviceAddNetworkUtil; every other case answers the callback with -4. onAuthCodeFinish clears
 * pending handler work and then reports the auth-code outcome to mAddDeviceCallback.
 */
package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleMsgEntity;

/**
 * BLE广播HMS鉴权管理类
 *
 */
public class BleAdvHmsAuthManager extends BleAdvDeviceAddTask {
    public static final String LOG_TAG = BleAdvHmsAuthManager.class.getSimpleName() + "-advBle";

    public BleAdvHmsAuthManager(Context context, DeviceBindEntity deviceBindEntity) {
        super(context, deviceBindEntity);
        Log.info(true, LOG_TAG, "create ble adv hms auth manager.");
    }

    @Override
    public void sendAdvBleMsg(String msg, BaseCallback<String> callback) {
        // Without a callback there is nowhere to report, so the message is dropped before it is
        // parsed.
        if (callback == null) {
            return;
        }
        BleMsgEntity msgEntity = JsonUtil.parseObject(msg, BleMsgEntity.class);
        // A message that does not parse gets the same reply as an unsupported type: -4, "invalid
        // params" and an empty payload.
        if (msgEntity == null) {
            Log.warn(true, LOG_TAG, "sendAdvBleMsg fail, msg entity is null.");
            callback.onResult(-4, "invalid params", "");
            return;
        }
        Log.info(true, LOG_TAG, "sendAdvBleMsg, type: ", msgEntity.getType());

        // 类型2：获取设备账号同步信息
        if (msgEntity.getType() == 2) {
            Log.info(true, LOG_TAG, "to get device account sync info.");
            // The result reaches the caller's callback through AccountSyncInfoCallback, which also
            // holds this task.
            DeviceAddNetworkUtil.getAccountSyncInfo(mContext, "", mDeviceBindEntity,
                new AccountSyncInfoCallback(this, callback));
        } else {
            Log.info(true, LOG_TAG, "sendAdvBleMsg fail, not support the type");
            callback.onResult(-4, "invalid params", "");
        }
    }

    @Override
    public void onAuthCodeFinish(int errorCode) {
        Log.info(true, LOG_TAG, "send authcode finish, code: ", errorCode);
        if (mAddDeviceCallback == null) {
            Log.warn(true, LOG_TAG, "mAddDeviceCallback is null");
            return;
        }
        // Drops every pending callback and message on mHandler, so none of them runs after the
        // outcome has been reported.
        mHandler.removeCallbacksAndMessages(null);
        if (errorCode == 0) {
            Log.info(true, LOG_TAG, "deviceAddSuccess, wait to sync account info.");
            DeviceRegisterResult registerResult = new DeviceRegisterResult();
            AddDeviceInfo addDeviceInfo = mAddDeviceInfo;
            // The device id comes from mAddDeviceInfo when it is set, and is an empty string
            // otherwise. On success the task is not released, because, as the log says, account
            // info sync still follows.
            registerResult.setDeviceId(addDeviceInfo != null ? addDeviceInfo.getDeviceId() : "");
            mAddDeviceCallback.onSuccess(registerResult);
        } else {
            // On failure, status 1011 is reported first and only then is the task released.
            mAddDeviceCallback.onStatus(1011);
            release();
        }
    }
}

package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The requests of the BLE add tasks: the device's answers to the commands sent over the advanced
 * BLE channel (device info, auth code, revoke, account sync, network config), and the cloud's
 * record of a device once it is online.
 */
public final class DeviceAddNetworkUtil {
    public static final String TAG = "DeviceAddNetworkUtil";

    private DeviceAddNetworkUtil() {
    }

    /**
     * The cloud's record of the device (JSON) from the current home's device list: 0 with the
     * record, or the request's error (-1 when the device is not in the list).
     */
    public static void queryDeviceInfo(String deviceId, BaseCallback<String> callback) {
        queryDeviceInfo(AppContextHolder.homeId, deviceId, callback);
    }

    /**
     * As {@link #queryDeviceInfo(String, BaseCallback)}, from the device list of the given home.
     */
    public static void queryDeviceInfo(String homeId, String deviceId, BaseCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            callback.onResult(-1, "device id is empty", "");
            return;
        }
        CloudSync.getDevicesFromCloud(homeId, (errorCode, msg, data) -> {
            if (errorCode != 0 || !(data instanceof String)) {
                Log.warn(true, TAG, "query device info fail, errorCode: ", errorCode);
                callback.onResult(errorCode == 0 ? -1 : errorCode, "query device list fail", "");
                return;
            }
            List<HiLinkDeviceEntity> devices = JsonUtil.parseArray((String) data, HiLinkDeviceEntity.class);
            if (devices != null) {
                for (HiLinkDeviceEntity device : devices) {
                    if (device != null && TextUtils.equals(deviceId, device.getDeviceId())) {
                        callback.onResult(0, "", JSON.toJSONString(device));
                        return;
                    }
                }
            }
            Log.warn(true, TAG, "device not in the cloud list: ", CommonLibUtil.fuzzyHalfData(deviceId));
            callback.onResult(-1, "device not found", "");
        });
    }

    /**
     * Passes the device's answer to the network config to the callback: its code, service and
     * reply text, or -1 when there was no valid answer.
     */
    public static void handleConfigResult(BaseCallback<String> callback, BaseEntityModel result) {
        if (callback == null) {
            return;
        }
        if (!(result instanceof AdvBleEntityModel)) {
            Log.warn(true, TAG, "send config msg fail, get rsp error.");
            callback.onResult(-1, "", "");
            return;
        }
        AdvBleEntityModel model = (AdvBleEntityModel) result;
        callback.onResult(model.getErrorCode(), model.getService(), model.getResponseBody());
    }

    /**
     * Asks the device for its info on the channel encrypted with the negotiated key; 0 with the
     * device's reply, else -1.
     */
    public static void queryDeviceInfo(String mac, byte channel, ConnectionTask spekeManager,
        BaseCallback<String> callback) {
        sendCommand(mac, spekeManager, BleCommandClient.buildCommand(AdvBleServiceType.ADV_SERVICE_DEVICE_INFO,
            channel, null), callback);
    }

    /**
     * Sends the device the auth code it is to keep, on the channel encrypted with the negotiated
     * key; 0 when the device confirms it.
     */
    public static void sendAuthCode(String mac, String authCode, ConnectionTask spekeManager,
        BaseCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (spekeManager == null || TextUtils.isEmpty(authCode)) {
            Log.warn(true, TAG, "sendAuthCode invalid params");
            callback.onResult(-1, "send fail.", "");
            return;
        }
        BleCommandClient client = new BleCommandClient();
        client.send(mac, BleCommandClient.buildCommand(AdvBleServiceType.ADV_SERVICE_GET_PRIVATE_KEY, (byte) 1,
            authCode.getBytes(StandardCharsets.UTF_8)), new AuthSetupResponseCallback(client, callback));
    }

    /**
     * Asks the device for the revoke info of the binding it still holds (the request as JSON); 0
     * with the device's reply, else -1.
     */
    public static void revokeDevice(String mac, String request, ConnectionTask spekeManager,
        BaseCallback<String> callback) {
        sendCommand(mac, spekeManager, BleCommandClient.buildCommand(AdvBleServiceType.ADV_SERVICE_GET_REVOKE_INFO,
            (byte) 1, request == null ? null : request.getBytes(StandardCharsets.UTF_8)), callback);
    }

    /**
     * Asks the device of the bind for its account sync info; 0 with the device's reply, else -1.
     */
    public static void getAccountSyncInfo(Context context, String request, DeviceBindEntity bindEntity,
        BaseCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (bindEntity == null || bindEntity.getAddDeviceInfo() == null) {
            Log.warn(true, TAG, "getAccountSyncInfo bind entity is null");
            callback.onResult(-1, "invalid params", "");
            return;
        }
        AdvBleConfig command = new AdvBleConfig();
        if (!TextUtils.isEmpty(request)) {
            command.payload = request.getBytes(StandardCharsets.UTF_8);
        }
        new BleCommandClient().send(bindEntity.getAddDeviceInfo().getMac(), command,
            model -> replyToCallback(model, callback));
    }

    private static void sendCommand(String mac, ConnectionTask spekeManager, BleCommandBase command,
        BaseCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (spekeManager == null) {
            Log.warn(true, TAG, "get speke manager fail.");
            callback.onResult(-1, "connect state error", "");
            return;
        }
        new BleCommandClient().send(mac, command, model -> replyToCallback(model, callback));
    }

    private static void replyToCallback(BaseEntityModel model, BaseCallback<String> callback) {
        if (!(model instanceof AdvBleEntityModel) || model.getErrorCode() != 0) {
            callback.onResult(-1, "send fail.", "");
            return;
        }
        callback.onResult(0, "", ((AdvBleEntityModel) model).getResponseBody());
    }
}

package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceUserDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The device page bridge's data calls: the page's own key/value storage, kept per device in the
 * device data table (where the device share page reads a Wi-Fi device's storage), the users the
 * device keeps, and the device's extend data in the cloud. The page's callback gets the code (0 or the failure) or the data.
 */
public final class DeviceDataJsHelper {
    private static final String TAG = "DeviceDataJsHelper";

    private static final int STORAGE_FAILURE = 90001;

    private DeviceDataJsHelper() {
    }

    private static String currentDeviceId(DeviceWebBridge bridge) {
        return bridge.activity == null ? null : bridge.activity.getCurrentDeviceId();
    }

    /**
     * Stores the value under the key for the page's device.
     */
    public static void setStorageSync(DeviceWebBridge bridge, String key, String value, String resultCallback) {
        String deviceId = currentDeviceId(bridge);
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(key) || value == null) {
            bridge.callbackResult(STORAGE_FAILURE, resultCallback);
            return;
        }
        DeviceDataManager manager = new DeviceDataManager();
        DeviceDataTable table = new DeviceDataTable(deviceId, key, value);
        long result = manager.isExist(table) ? manager.update(table) : manager.insert(table);
        bridge.callbackResult(result > 0L ? 0 : STORAGE_FAILURE, resultCallback);
    }

    /**
     * The value stored under the key for the page's device ("" when none).
     */
    public static void getStorageSync(DeviceWebBridge bridge, String key, String callback) {
        String deviceId = currentDeviceId(bridge);
        String value = "";
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(key)) {
            DeviceDataTable table = new DeviceDataManager().get(deviceId, key);
            if (table != null && table.getValue() != null) {
                value = table.getValue();
            }
        }
        bridge.loadJs(bridge.buildJsUrl(callback, value));
    }

    public static void removeStorageSync(DeviceWebBridge bridge, String key, String resultCallback) {
        String deviceId = currentDeviceId(bridge);
        int deleted = TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(key) ? 0
            : new DeviceDataManager().delete(deviceId, key);
        bridge.callbackResult(deleted > 0 ? 0 : STORAGE_FAILURE, resultCallback);
    }

    /**
     * The device's extend data of the type from the cloud, handed to the callback.
     */
    public static void getDeviceExtendDataById(final DeviceWebBridge bridge, String deviceId, String type,
        final String callback) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(type)) {
            bridge.callbackResult(-1, callback);
            return;
        }
        HttpRequestManager.getInstance().getExtendData(deviceId, type, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                DeviceWebBridge.dispatchDeviceResult(bridge, 0, response, callback);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, TAG, "getDeviceExtendData failed ", statusCode);
                bridge.callbackResult(RequestGuard.toErrorCode(statusCode), callback);
            }
        });
    }

    /**
     * Writes the extend data the page gives as JSON for the device to the cloud.
     */
    public static void postDeviceExtendDataById(final DeviceWebBridge bridge, String deviceId, String dataJson,
        final String callback) {
        JSONObject data = JsonUtil3.toJsonObject(dataJson);
        if (TextUtils.isEmpty(deviceId) || data == null) {
            bridge.callbackResult(-1, callback);
            return;
        }
        AiLifeDeviceApi.postDeviceExtendData(deviceId, 1, data,
            (errorCode, message, result) -> bridge.callbackResult(errorCode, callback));
    }

    /**
     * The users the device keeps (its user names, types and labels, DeviceUserDataManager), as a
     * JSON array; device id "0" or empty means the page's device.
     */
    public static void getUserList(DeviceWebBridge bridge, String deviceId, String resultCallback) {
        String userDeviceId = TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, "0")
            ? currentDeviceId(bridge) : deviceId;
        if (TextUtils.isEmpty(userDeviceId)) {
            bridge.callbackResult(STORAGE_FAILURE, resultCallback);
            return;
        }
        List<DeviceUserDataTable> users = DeviceUserDataManager.getInstance().getUserData(userDeviceId);
        bridge.loadJs(bridge.buildJsUrl(resultCallback, JSON.toJSONString(users)));
    }

    /**
     * Stores the page's users (a JSON array) for the page's device, each replacing the stored user
     * of the same id.
     */
    public static void setUserList(DeviceWebBridge bridge, String usersJson, String resultCallback) {
        String deviceId = currentDeviceId(bridge);
        List<DeviceUserDataTable> users = JsonUtil3.parseJsonList(usersJson, DeviceUserDataTable.class);
        if (TextUtils.isEmpty(deviceId) || users == null || users.isEmpty()) {
            bridge.callbackResult(STORAGE_FAILURE, resultCallback);
            return;
        }
        DeviceUserDataManager manager = DeviceUserDataManager.getInstance();
        List<DeviceUserDataTable> stored = new ArrayList<>(users.size());
        for (DeviceUserDataTable user : users) {
            if (user == null || TextUtils.isEmpty(user.getUserId())) {
                continue;
            }
            user.setDeviceId(deviceId);
            manager.delete(user.getUserId(), deviceId);
            stored.add(user);
        }
        long result = manager.insert(stored);
        bridge.callbackResult(result > 0L ? 0 : STORAGE_FAILURE, resultCallback);
    }

    /**
     * Updates one stored user (a JSON object with its user id) of the page's device.
     */
    public static void updateUserList(DeviceWebBridge bridge, String userJson, String resultCallback) {
        String deviceId = currentDeviceId(bridge);
        DeviceUserDataTable user = JsonUtil3.parseObject(userJson, DeviceUserDataTable.class);
        if (TextUtils.isEmpty(deviceId) || user == null || TextUtils.isEmpty(user.getUserId())) {
            bridge.callbackResult(STORAGE_FAILURE, resultCallback);
            return;
        }
        user.setDeviceId(deviceId);
        long result = DeviceUserDataManager.getInstance().update(user);
        bridge.callbackResult(result > 0L ? 0 : STORAGE_FAILURE, resultCallback);
    }

    public static void deleteDeviceExtendDataById(final DeviceWebBridge bridge, String deviceId, String type,
        final String callback) {
        AiLifeDeviceApi.deleteDeviceExtendData(deviceId, type,
            (errorCode, message, result) -> bridge.callbackResult(errorCode, callback));
    }
}

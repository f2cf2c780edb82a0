/*
 * Forwards Bluetooth provisioning events from the BLE layer to the BleConfigSessionCallback in
 * controller.manager. The manager is read again on every event, so events that arrive while it is
 * null are logged and dropped.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙配网相关的回调
 *
 */
public class ConnectResultCallback implements BleEventListener {
    /**
     * Holder whose manager field receives every forwarded event; it is set once at construction.
     */
    public final SingletonHolder controller;

    /**
     * 配网状态回调
     * @param responseCode 响应码
     * @param message message
     * @param responseData 响应数据
     */
    @Override
    public void onConfigStateChanged(int responseCode, String message, String responseData) {
        AppLogger.info("b", "device data changed, response code: " + responseCode);
        if (TextUtils.isEmpty(responseData)) {
            // Empty response data returns before anything reaches the manager.
            return;
        }
        String configState;
        try {
            // The "status" field must be an integer. For example, {"status":3} forwards "3", while
            // a missing field or bad JSON forwards an empty string.
            configState = String.valueOf(new JSONObject(responseData).getInt("status"));
            if (TextUtils.isEmpty(configState)) {
                AppLogger.warn("b", "get config state error.");
                configState = "";
            }
        } catch (JSONException e) {
            AppLogger.error("b", "get config state exception.");
            configState = "";
        }
        AppLogger.info("b", "receive config state code: " + configState);
        BleConfigSessionCallback bleConfigCallback = this.controller.manager;
        if (bleConfigCallback != null) {
            bleConfigCallback.onConfigStateResult(configState);
        }
    }

    @Override
    public void onInitBleResult(boolean isSuccess) {
        AppLogger.info("b", "init ble result: " + isSuccess);
        BleConfigSessionCallback bleConfigCallback = this.controller.manager;
        if (bleConfigCallback != null) {
            bleConfigCallback.onInitBle(isSuccess);
        }
    }

    /**
     * 蓝牙连接结果回调
     * @param i 连接结果码
     */
    @Override
    public void onSecureConnectResult(int i) {
        Log.info(true, "b", new Object[]{"onSecureConnectResult ", Integer.valueOf(i)});
        BleConfigSessionCallback bleConfigCallback = this.controller.manager;
        if (bleConfigCallback != null) {
            // The connection result code is passed on unchanged.
            bleConfigCallback.onSecureConnectResult(i);
        }
    }

    public ConnectResultCallback(SingletonHolder controller) {
        this.controller = controller;
    }
}

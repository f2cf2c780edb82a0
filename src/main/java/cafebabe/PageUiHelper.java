package cafebabe;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.ble.utils.BleJsUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Collections;
import java.util.List;

/**
 * The device H5 page's title, status bar, name and room calls. Title changes go to the page's UI
 * handler with the message numbers and payloads the device H5 page handles (3 title bar colour,
 * 4 title status text, 13 title enable, 14 title visibility, 15 status line visibility, 17 room of
 * the device, 19 new device name, 24 title icons); a failed rename goes as message 10 with its code.
 */
public final class PageUiHelper {
    private static final String TAG = "h80";

    private PageUiHelper() {
    }

    /**
     * Renames the device (id "0" or empty = the page's device); the page shows the new name or the
     * failure toast.
     */
    public static void modifyDeviceName(final DeviceWebBridge bridge, String deviceId, final String deviceName) {
        rename(bridge, deviceId, deviceName, null);
    }

    public static void modifyDeviceNameByDevId(DeviceWebBridge bridge, String deviceId, String deviceName,
        String resultCallback) {
        rename(bridge, deviceId, deviceName, resultCallback);
    }

    /**
     * Moves the page's device into the chosen room, creating the room first when the home lacks it;
     * the page answers the callback when the move is done.
     */
    public static void modifyDeviceRoomName(DeviceWebBridge bridge, String roomName, String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(roomName)) {
            AppLogger.warn(true, TAG, "modifyDeviceRoomName params empty");
            return;
        }
        JSONObject room = new JSONObject();
        room.put("chooseRoomName", roomName);
        room.put("resultCallback", resultCallback);
        send(bridge, 17, room);
    }

    /**
     * Moves the device into the room of this name (and renames it when the name differs); failures
     * show on the page.
     */
    public static void modifyDeviceLocationWithRoomName(final DeviceWebBridge bridge, String deviceId,
        String deviceName, String roomName) {
        if (bridge == null || TextUtils.isEmpty(roomName)) {
            AppLogger.warn(true, TAG, "modifyDeviceLocationWithRoomName params empty");
            return;
        }
        AiLifeDeviceEntity device = DeviceJsBridge2.getAiLifeDevice(bridge.activity, deviceId);
        if (device == null) {
            AppLogger.warn(true, TAG, "modifyDeviceLocationWithRoomName no device");
            return;
        }
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.equals(deviceName, device.getDeviceName())) {
            rename(bridge, device.getDeviceId(), deviceName, null);
        }
        long roomId = RoomUtil.getRoomIdByName(roomName);
        if (roomId == -1L) {
            AppLogger.warn(true, TAG, "modifyDeviceLocationWithRoomName room not found");
            bridge.sendErrorCallback(-1, null);
            return;
        }
        final boolean isRoomChanged = !TextUtils.equals(roomName, device.getRoomName());
        List<String> deviceIds = Collections.singletonList(device.getDeviceId());
        DeviceController.getInstance().modifyDevicesRoom(deviceIds, String.valueOf(roomId),
            (errorCode, msg, obj) -> {
                AppLogger.info(true, TAG, "modifyDeviceLocationWithRoomName errorCode = ", errorCode);
                if (errorCode != 0) {
                    bridge.sendErrorCallback(errorCode, null);
                } else if (isRoomChanged) {
                    SharedHelpers.postNewEvent("category_change");
                }
            });
    }

    /**
     * The current home's room names, as a JSON array.
     */
    public static void getRoomList(DeviceWebBridge bridge, String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, "getRoomList callback is empty");
            return;
        }
        List<String> rooms = RoomUtil.getRoomNamesOfHome(bridge.getHomeId());
        bridge.loadJs(bridge.buildJsUrl(resultCallback, JSON.toJSONString(rooms)));
    }

    public static void getStatusBarHeight(DeviceWebBridge bridge, String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(resultCallback) || bridge.isActivityGone()) {
            return;
        }
        JSONObject height = new JSONObject();
        height.put("statusBarHeight", BleJsUtils.getStatusBarHeight(bridge.activity));
        bridge.loadJs(bridge.buildJsUrl(resultCallback, height.toJSONString()));
    }

    /**
     * Sets the status text under the title; the page keeps it after loading.
     */
    public static void modifyTitleStatus(DeviceWebBridge bridge, String status, String callback) {
        if (bridge == null || status == null) {
            return;
        }
        send(bridge, 4, status);
        bridge.callbackResult(0, callback);
    }

    /**
     * White or dark title bar; the colour must be "0" (black, as the BLE page takes it) or a colour
     * the platform parses.
     */
    public static void modifyTitleBar(DeviceWebBridge bridge, boolean isWhite, String color, String callback) {
        if (bridge == null || color == null) {
            return;
        }
        try {
            if (!TextUtils.equals(color, "0")) {
                Color.parseColor(color);
            }
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, TAG, "modifyTitleBar color is invalid");
            return;
        }
        JSONObject titleBar = new JSONObject();
        titleBar.put("isWhite", isWhite);
        titleBar.put("color", color);
        send(bridge, 3, titleBar);
        bridge.callbackResult(0, callback);
    }

    public static void setMessageVisible(DeviceWebBridge bridge, boolean isVisible, String resultCallback) {
        sendFlag(bridge, 15, "visible", isVisible, resultCallback);
    }

    public static void setTitleEnable(DeviceWebBridge bridge, boolean isEnable, String resultCallback) {
        sendFlag(bridge, 13, "enable", isEnable, resultCallback);
    }

    public static void setTitleVisible(DeviceWebBridge bridge, boolean isVisible, String resultCallback) {
        sendFlag(bridge, 14, "visible", isVisible, resultCallback);
    }

    /**
     * Shows (or hides) the title's two icons; a tap on icon 0 or 1 calls the page's function named
     * by buttonClick with that index.
     */
    public static void showTitleBarIcons(DeviceWebBridge bridge, String leftIcon, String rightIcon,
        boolean isShow, String buttonClick) {
        if (bridge == null || bridge.uiHandler == null) {
            return;
        }
        Message message = bridge.uiHandler.obtainMessage(24);
        Bundle data = new Bundle();
        data.putString("buttonClick", buttonClick);
        data.putString("url", leftIcon);
        data.putString("url2", rightIcon);
        data.putBoolean("visible", isShow);
        message.setData(data);
        message.sendToTarget();
    }

    private static void rename(final DeviceWebBridge bridge, String deviceId, final String deviceName,
        final String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(deviceName)) {
            AppLogger.warn(true, TAG, "modifyDeviceName params empty");
            return;
        }
        AiLifeDeviceEntity device = DeviceJsBridge2.getAiLifeDevice(bridge.activity, deviceId);
        if (device == null) {
            bridge.callbackResult(-1, resultCallback);
            return;
        }
        final boolean isPageDevice = bridge.activity.deviceEntity != null
            && TextUtils.equals(device.getDeviceId(), bridge.activity.deviceEntity.getDeviceId());
        DeviceController.getInstance().modifyDeviceName(device.getDeviceId(), deviceName, (errorCode, msg, obj) -> {
            AppLogger.info(true, TAG, "modifyDeviceName errorCode = ", errorCode);
            if (errorCode != 0) {
                bridge.sendErrorCallback(errorCode, resultCallback);
                return;
            }
            if (isPageDevice) {
                send(bridge, 19, deviceName);
            }
            bridge.callbackResult(0, resultCallback);
        });
    }

    private static void sendFlag(DeviceWebBridge bridge, int what, String key, boolean value, String callback) {
        if (bridge == null) {
            return;
        }
        JSONObject flag = new JSONObject();
        flag.put(key, value);
        send(bridge, what, flag);
        bridge.callbackResult(0, callback);
    }

    private static void send(DeviceWebBridge bridge, int what, Object obj) {
        if (bridge.uiHandler == null) {
            return;
        }
        Message message = bridge.uiHandler.obtainMessage(what);
        message.obj = obj;
        message.sendToTarget();
    }
}

package cafebabe;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Hears the device information an accessory answers a query with (Bluetooth address, MAC address,
 * model id and HiCar code; all empty when it never answered) and hands the query's result to the
 * add flow's callback: firmware, hardware and serial number from the information the query
 * gathered (AccessoryQueryState), or all null when the accessory did not answer.
 */
public class AccessoryInfoCallback {
    private static final String TAG = "AccessoryInfoCallback";

    /**
     * The manager whose connector asked.
     */
    public final AccessoryManager manager;

    public final DeviceInfoCallback callback;

    public final String mac;

    public AccessoryInfoCallback(AccessoryManager manager, DeviceInfoCallback callback, String mac) {
        this.manager = manager;
        this.callback = callback;
        this.mac = mac;
    }

    public void onDeviceInfo(String bdAddress, String macAddress, String modelId, String hiCarCode) {
        if (callback == null) {
            return;
        }
        boolean isAnswered = !TextUtils.isEmpty(bdAddress) || !TextUtils.isEmpty(macAddress)
            || !TextUtils.isEmpty(modelId);
        BtInfo info = isAnswered ? parseQueryInfo() : null;
        if (info == null) {
            AppLogger.warn(true, TAG, "accessory info not answered ", SecurityHelper.maskSensitive(mac));
            callback.onDeviceInfoResult(null, null, null);
            return;
        }
        callback.onDeviceInfoResult(info.firmware, info.hardware, info.serialNumber);
    }

    private static BtInfo parseQueryInfo() {
        String queryInfo = AccessoryQueryState.SingletonHolder.INSTANCE.queryInfo;
        if (TextUtils.isEmpty(queryInfo)) {
            return null;
        }
        try {
            return new Gson().fromJson(queryInfo, BtInfo.class);
        } catch (JsonSyntaxException e) {
            AppLogger.warn(true, TAG, "accessory info unreadable");
            return null;
        }
    }
}

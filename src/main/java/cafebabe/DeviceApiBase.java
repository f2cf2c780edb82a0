package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;

/**
 * The base of the device API helpers (AiLifeDeviceApi extends it), with the check the family
 * share pages make before sharing a camera.
 */
public class DeviceApiBase {
    /**
     * Whether the device's extend data is stored locally (the share pages keep it in the extend
     * data table once the cloud has it).
     */
    public static boolean hasExtendData(String deviceId) {
        return !TextUtils.isEmpty(deviceId) && new ExtendDataManager().get(deviceId) != null;
    }
}

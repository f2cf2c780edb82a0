package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.nfc.adapter.NfcDeviceOpenAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of the home device query a row of the NFC open-device list starts: the device chosen in
 * ScenarioInfoBuilder's sceneInfo (nfcId, deviceId, name, type) is looked up in the home's
 * devices, and the binding (type, deviceId, the device's name) is written to the tag's
 * "business" service, as a scene binding is. A device no longer in the home is not bound.
 */
public class DeviceOpenCallback implements BaseResultCallback {
    private static final String TAG = "DeviceOpenCallback";

    public final NfcDeviceOpenAdapter adapter;

    public DeviceOpenCallback(NfcDeviceOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object obj) {
        Bundle info = ScenarioInfoBuilder.Holder.INSTANCE.sceneInfo;
        AiLifeDeviceEntity tag = ScenarioInfoBuilder.nfcEntity;
        if (errorCode != 0 || !(obj instanceof List) || info == null || tag == null) {
            AppLogger.warn(true, TAG, "query home devices failed ", errorCode);
            return;
        }
        String deviceId = info.getString("deviceId");
        AiLifeDeviceEntity device = null;
        for (Object item : (List<?>) obj) {
            if (item instanceof AiLifeDeviceEntity
                && TextUtils.equals(((AiLifeDeviceEntity) item).getDeviceId(), deviceId)) {
                device = (AiLifeDeviceEntity) item;
                break;
            }
        }
        if (device == null) {
            AppLogger.warn(true, TAG, "chosen device not in home");
            return;
        }
        HashMap<String, Object> business = new HashMap<>(3);
        business.put("type", String.valueOf(info.getInt("type")));
        business.put("deviceId", deviceId);
        business.put("name", device.getDeviceName());
        final BaseResultCallback callback = ScenarioInfoBuilder.resultCallback;
        DeviceController.getInstance().modifyDeviceProperty2(tag, "business", business, (code, message, data) -> {
            AppLogger.info(true, TAG, "bind device errorCode = ", code);
            if (callback != null) {
                callback.onResult(code, message, data);
            }
        });
    }
}

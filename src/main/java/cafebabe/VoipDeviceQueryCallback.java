package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The device of a VoIP push that was not in the local database, loaded for the current home
 * (PushVoipManager): the call goes on with it through PluginVoipHandle.processPluginData; when the
 * device cannot be loaded the push is dropped.
 */
public class VoipDeviceQueryCallback implements BaseResultCallback {
    private static final String TAG = "vj5";

    public final PluginVoipHandle voipHandle;

    public final String userId;

    public final String homeId;

    public final boolean hasAlarm;

    public final String deviceId;

    public final JSONObject pushData;

    public VoipDeviceQueryCallback(PluginVoipHandle voipHandle, String userId, String homeId, boolean hasAlarm,
        String deviceId, JSONObject pushData) {
        this.voipHandle = voipHandle;
        this.userId = userId;
        this.homeId = homeId;
        this.hasAlarm = hasAlarm;
        this.deviceId = deviceId;
        this.pushData = pushData;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, TAG, new Object[]{"voip device query errorCode = ", Integer.valueOf(errorCode)});
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity) || voipHandle == null) {
            Logger2.warn(true, TAG, new Object[]{"voip device not found"});
            return;
        }
        DeviceInfoTable deviceInfo = AiLifeDeviceApi.toDeviceTable(userId, homeId, (AiLifeDeviceEntity) data);
        voipHandle.processPluginData(hasAlarm, deviceId, pushData, deviceInfo);
    }
}

package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.Serializable;

/**
 * A page of one device (e.g. the security gateway's add-sub-device page) listening to device
 * status events: when that device goes offline the page closes, as the device timer pages do.
 */
public class DeviceStatusCallback implements EventBus.EventListener {
    private static final String TAG = "DeviceStatusCallback";

    private final Activity activity;

    private final String deviceId;

    public DeviceStatusCallback(Activity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onEvent(EventBus.Event event) {
        if (event == null || !TextUtils.equals(event.name, "device_Status")) {
            return;
        }
        Intent intent = event.intent;
        if (intent == null) {
            return;
        }
        Serializable extra = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
        if (!(extra instanceof AiLifeDeviceEntity)) {
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) extra;
        if (TextUtils.equals(entity.getDeviceId(), deviceId) && TextUtils.equals(entity.getStatus(), "offline")) {
            AppLogger.info(true, TAG, "device offline, close the page");
            activity.finish();
        }
    }
}

package cafebabe;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device events and property writes of an oversea speaker page (the twin of
 * SmartSpeakerPresenter for the speaker pages): events of other devices are dropped; a data or
 * name change is kept as the page's device and stored, a status change sets the page's online
 * flag, a deletion closes the page.
 */
public class DeviceInfoUpdater {
    private static final String TAG = "DeviceInfoUpdater";

    public final PhoenixBaseActivity activity;

    public final Handler handler = new Handler();

    public final EventBus.EventListener2 eventCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name) || event.intent == null) {
                return;
            }
            Serializable extra = StringUtils2.getSafeSerializableExtra(event.intent, "entity_key");
            if (!(extra instanceof AiLifeDeviceEntity)) {
                return;
            }
            final AiLifeDeviceEntity entity = (AiLifeDeviceEntity) extra;
            AiLifeDeviceEntity current = activity.deviceEntity;
            if (current != null && !TextUtils.equals(current.getDeviceId(), entity.getDeviceId())) {
                return;
            }
            final String name = event.name;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleEvent(name, entity);
                }
            });
        }
    };

    public DeviceInfoUpdater(PhoenixBaseActivity activity) {
        this.activity = activity;
    }

    private void handleEvent(String name, AiLifeDeviceEntity entity) {
        Logger2.info(true, TAG, new Object[]{"device event ", name});
        if (TextUtils.equals(name, "device_Deleted")) {
            activity.finish();
        } else if (TextUtils.equals(name, "device_Status")) {
            activity.setDeviceOnline(TextUtils.equals(entity.getStatus(), "online"));
        } else {
            activity.deviceEntity = entity;
            activity.updateDeviceDatabase(entity);
        }
    }

    /**
     * Sends the object under the key as the properties of that service of the device, with a new
     * trace id (as SmartSpeakerPresenter.setDeviceInfo); a missing or non-object value sends
     * nothing.
     */
    public void applyDeviceInfo(JSONObject json, String key, AiLifeDeviceEntity entity, ResultCallback2 callback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject service = json.getJSONObject(key);
        if (service == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>(service.size());
        for (Map.Entry<String, Object> entry : service.entrySet()) {
            properties.put(entry.getKey(), entry.getValue());
        }
        ConfigUtils.setTraceId(UUID.randomUUID().toString());
        BackgroundWorker.getInstance().modifyDevicePropertyWithProdId(entity, key, properties, callback);
    }
}

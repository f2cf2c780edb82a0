package cafebabe;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The device events and property writes of an oversea speaker page (the twin of
 * SmartSpeakerPresenter for the speaker pages): events of other devices are dropped; a data or
 * name change is kept as the page's device and stored (and the data of a service a page listens to
 * goes to its listener), a status change sets the page's online flag, a deletion closes the page.
 */
public class DeviceInfoUpdater {
    private static final String TAG = "DeviceInfoUpdater";

    public final PhoenixBaseActivity activity;

    public final Handler handler = new Handler();

    private final Map<String, BleCommandCallback> serviceListeners = new ConcurrentHashMap<>();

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
            dispatchServices(entity.getServices());
        }
    }

    private void dispatchServices(List<ServiceEntity> services) {
        if (services == null || serviceListeners.isEmpty()) {
            return;
        }
        for (ServiceEntity service : services) {
            BleCommandCallback listener = service == null ? null : serviceListeners.get(service.getServiceId());
            if (listener != null) {
                listener.onResult(0, service.getServiceId(), service.getData());
            }
        }
    }

    /**
     * The listener hears each reported change of that service of the page's device (code 0, the
     * service id and its data JSON).
     */
    public void addListener(String serviceId, AiLifeDeviceEntity entity, BleCommandCallback listener) {
        if (TextUtils.isEmpty(serviceId) || listener == null) {
            return;
        }
        serviceListeners.put(serviceId, listener);
    }

    /**
     * A failed control of the page: its tip is shown, as the device pages show control failures.
     */
    public void onError(final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DeviceUiHelper.showControlError(errorCode, activity);
            }
        });
    }

    public void handleErrorCode(int errorCode) {
        onError(errorCode);
    }

    /**
     * Reads the device again from the cloud with all its services and hands the callback the data
     * JSON of that service (code 0, the service id, the data); -1 when the device has no such
     * service, or the read's failure code.
     */
    public void queryService(final String serviceId, AiLifeDeviceEntity entity, final BaseResultCallback callback) {
        if (entity == null || callback == null) {
            return;
        }
        CloudServiceControl.getInstance().getDeviceProperty(true, entity.getHomeId(), entity.getDeviceId(),
            new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object data) {
                    if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
                        callback.onResult(errorCode == 0 ? -1 : errorCode, serviceId, null);
                        return;
                    }
                    List<ServiceEntity> services = ((AiLifeDeviceEntity) data).getServices();
                    if (services != null) {
                        for (ServiceEntity service : services) {
                            if (service != null && TextUtils.equals(service.getServiceId(), serviceId)) {
                                callback.onResult(0, serviceId, service.getData());
                                return;
                            }
                        }
                    }
                    callback.onResult(-1, serviceId, null);
                }
            }, 3);
    }

    public void queryServiceInfo(String serviceId, AiLifeDeviceEntity entity, BaseResultCallback callback) {
        queryService(serviceId, entity, callback);
    }

    public void queryDeviceInfo(String serviceId, AiLifeDeviceEntity entity, BaseResultCallback callback) {
        queryService(serviceId, entity, callback);
    }

    /**
     * Sends the object under the key as the properties of that service of the device, with a new
     * trace id (as SmartSpeakerPresenter.setDeviceInfo); a missing or non-object value sends
     * nothing.
     */
    public void applyDeviceInfo(JSONObject json, String key, AiLifeDeviceEntity entity, BaseResultCallback callback) {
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

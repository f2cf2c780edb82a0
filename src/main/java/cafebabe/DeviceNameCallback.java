package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Answer of the device read after a "deviceNameUpdated" MQTT event: like the delete event, a
 * share-supported product's plugin is told of the change under the device's vendor id (read from
 * the stored device's service properties).
 */
public class DeviceNameCallback implements BaseResultCallback<Object> {
    private final PluginNotifier notifier;

    private final String eventType;

    public DeviceNameCallback(PluginNotifier notifier, AiLifeDeviceEntity eventEntity) {
        this(notifier, "deviceNameUpdated");
    }

    protected DeviceNameCallback(PluginNotifier notifier, String eventType) {
        this.notifier = notifier;
        this.eventType = eventType;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            AppLogger.info(true, "ij5", new Object[] {"get device failed ", eventType});
            return;
        }
        AiLifeDeviceEntity device = (AiLifeDeviceEntity) data;
        if (!PluginConfigHelper.getInstance().isShareSupported(device.getProdId())) {
            return;
        }
        String vendorDeviceId = PluginNotifier.getVendorDeviceId(notifier, device);
        if (TextUtils.isEmpty(vendorDeviceId)) {
            AppLogger.info(true, "ij5", new Object[] {"vendorDeviceId is empty"});
            return;
        }
        notifier.notifyDeviceEvent(StringUtils2.newJsonPair("vendorDeviceId", vendorDeviceId),
            device.getDeviceId(), device.getProdId(), eventType);
    }
}

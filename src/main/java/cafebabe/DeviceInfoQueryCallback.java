package cafebabe;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * Answer of a device version query of the earphone/eyewear pages: the version read is kept in
 * ProtocolAPI (device info ready) and handed to the pages as event 4096, where they show it.
 */
public class DeviceInfoQueryCallback implements RequestCallback2 {
    private static final String TAG = "DeviceInfoQueryCallback";

    public final Object owner;

    public DeviceInfoQueryCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        if (!(data instanceof DeviceVersion)) {
            ShortNameLogger.error(TAG, "query device info: no version");
            return;
        }
        ProtocolAPI api = ProtocolAPI.getInstance();
        api.updateDeviceVersion((DeviceVersion) data);
        api.isDeviceInfoReady = true;
        AppUtils.sendEvent(new Event(4096, data));
    }

    @Override
    public void onFailed(int reason) {
        ShortNameLogger.error(TAG, "query device info failed " + reason);
    }
}

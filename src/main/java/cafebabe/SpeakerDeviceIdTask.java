package cafebabe;

import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;

/**
 * Looks up the speaker's cloud device id from its IoT device id and keeps it in the manager (null
 * when the cloud gave none).
 */
public class SpeakerDeviceIdTask implements Runnable {
    private final SpeakerCloudIdStore manager;
    private final String iotDeviceId;
    private final SpeakerDeviceIdCallback callback;

    public SpeakerDeviceIdTask(SpeakerCloudIdStore manager, String iotDeviceId, SpeakerDeviceIdCallback callback) {
        this.manager = manager;
        this.iotDeviceId = iotDeviceId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SpeakerCloudHttp.getSpeakerDeviceId(iotDeviceId, cloudId -> manager.deviceId = cloudId);
    }
}

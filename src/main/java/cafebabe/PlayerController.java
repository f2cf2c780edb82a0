package cafebabe;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * Drives a device's media play for DevicePlayerManager: prepares the stream, then starts it; the
 * results come back on the given callback.
 */
public interface PlayerController {
    void prepare(HiLinkDevice device, PlayStatusCallback callback);

    void startPlay(HiLinkDevice device, PlayStatusCallback callback);
}

package cafebabe;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * Player controller of the security page's cameras: "prepare" and "startPlay" go as JSON
 * commands to the device's stream plugin through the stream manager (the page sends "stopPlay"
 * the same way).
 */
public class AiStreamController implements PlayerController {
    private static final String TAG = "AiStreamController";

    public final DeviceStreamManager streamManager;

    public AiStreamController(DeviceStreamManager streamManager) {
        this.streamManager = streamManager;
    }

    @Override
    public void prepare(HiLinkDevice device, PlayStatusCallback callback) {
        send("prepare", device, callback);
    }

    @Override
    public void startPlay(HiLinkDevice device, PlayStatusCallback callback) {
        send("startPlay", device, callback);
    }

    private void send(String command, HiLinkDevice device, PlayStatusCallback callback) {
        if (device == null) {
            Logger2.warn(true, TAG, command, " device is null");
            return;
        }
        Logger2.info(true, TAG, command, " in");
        streamManager.sendCommand(streamManager.getPluginPackage(device.getProductId()), null,
            JsonCommandBuilder.build(command, device).toJSONString(), callback);
    }
}

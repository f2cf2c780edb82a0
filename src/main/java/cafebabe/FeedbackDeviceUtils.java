package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * The devices of the feedback page (FeedbackActivity): the list it was opened with, the device
 * chosen for it, and that list split by device type into routers ("001"/"061"), gateways ("020")
 * and other devices. The page fills these fields when it reads its intent and reads them back
 * when it checks and sends the feedback.
 */
public class FeedbackDeviceUtils {
    private static final FeedbackDeviceUtils INSTANCE = new FeedbackDeviceUtils();

    public List<AiLifeDeviceEntity> devices;

    public AiLifeDeviceEntity selectedDevice;

    public List<AiLifeDeviceEntity> routers;

    public List<AiLifeDeviceEntity> gateways;

    public boolean hasRouter;

    public boolean hasDevice;

    public static FeedbackDeviceUtils getInstance() {
        return INSTANCE;
    }
}

package cafebabe;

import android.app.Activity;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the single-device smart scene page of a device, as DoorLockSmartSceneActivity does.
 */
public final class DeviceRecordLauncher {
    private static final String TAG = "DeviceRecordLauncher";

    private DeviceRecordLauncher() {
    }

    /**
     * @param activity     the page that opens the scene page
     * @param deviceEntity the device whose scenes are shown; nothing opens without it
     * @param source       where the jump comes from, only logged
     */
    public static void launch(Activity activity, AiLifeDeviceEntity deviceEntity, String source) {
        if (activity == null || deviceEntity == null) {
            AppLogger.warn(true, TAG, "launch, null parameter");
            return;
        }
        HiLinkDeviceInfo deviceInfo = new HiLinkDeviceInfo();
        deviceInfo.setProductId(deviceEntity.getProdId());
        deviceInfo.setDeviceName(deviceEntity.getDeviceName());
        deviceInfo.setDeviceId(deviceEntity.getDeviceId());
        deviceInfo.setDeviceType(deviceEntity.getDeviceType());
        JumperInfo<HiLinkDeviceInfo> jumperInfo = new JumperInfo<>();
        jumperInfo.jumpSource = JumpSource.DEEP_LINK;
        jumperInfo.jumpParams = deviceInfo;
        HiScenario.INSTANCE.jumpDeviceScenePageV3(activity, jumperInfo, false, 1);
        AppLogger.info(true, TAG, "launch device scene page, source = ", source);
    }
}

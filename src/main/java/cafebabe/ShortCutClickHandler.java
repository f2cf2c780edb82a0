package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the page of a device tapped on a desktop shortcut.
 */
public final class ShortCutClickHandler {
    public static final ShortCutClickHandler INSTANCE = new ShortCutClickHandler();

    private static final String TAG = "ShortCutClickHandler";

    /**
     * Source 1 tells the device jump that the page is opened from a shortcut.
     */
    private static final int FROM_SHORTCUT = 1;

    private ShortCutClickHandler() {
    }

    public void onShortCutIconClick(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "onShortCutIconClick deviceEntity is null");
            return;
        }
        DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(deviceEntity, FROM_SHORTCUT,
            (errorCode, msg, data) -> AppLogger.info(true, TAG, "shortcut jump result ", errorCode));
    }
}

package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.view.QuickMenuView;

/**
 * The quick switch of a device card waits for the trust circle: once it is open the switch
 * command is sent, otherwise nothing is switched.
 */
public class SwitchClickCallback implements BaseCallback<Object> {
    private static final String TAG = "SwitchClickCallback";

    private final AiLifeDeviceStore store;

    private final AiLifeDeviceEntity device;

    private final QuickMenuView switchView;

    public SwitchClickCallback(AiLifeDeviceStore store, AiLifeDeviceEntity device, QuickMenuView switchView) {
        this.store = store;
        this.device = device;
        this.switchView = switchView;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, TAG, "trust circle not opened, errorCode = ", errorCode);
            return;
        }
        store.openDevice(device, switchView);
    }
}

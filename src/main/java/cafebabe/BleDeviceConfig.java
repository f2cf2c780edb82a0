/*
 * Starts the core service's soft-AP network config with the home Wi-Fi, tagged "ble_device", and
 * routes its outcome back to the page. The route is a static nested callback that receives this
 * config object back as its owner. startConfig must set deviceInfo before a success arrives, since
 * the success path writes the registered device id into it and hands it to the page. Progress
 * reports are only logged.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Network configuration of a device found over BLE on the manual add page: the home Wi-Fi goes to
 * the device through the core service's registration; once the device is configured the page goes
 * on to register it, and a failure shows the page's failure view.
 */
public class BleDeviceConfig {
    public final HandDeviceAddActivity activity;

    public AddDeviceInfo deviceInfo;

    public BleDeviceConfig(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    /**
     * The info is stored before the request is sent so the success path can fill in its id; a
     * second call replaces it.
     */
    public void startConfig(AddDeviceInfo info, String ssid, String password) {
        this.deviceInfo = info;
        AiLifeDeviceManager.getInstance().startSoftApNetworkConfig(ssid, password, info,
            new BindRequestParams("ble_device", false, new BleConfigCallback(this), null));
    }

    private static final class BleConfigCallback extends BaseDeviceCallback {
        private BleConfigCallback(BleDeviceConfig config) {
            super(config);
        }

        @Override
        public void onSuccess(Object owner, Object result) {
            // An owner of any other type is ignored without touching the page.
            if (!(owner instanceof BleDeviceConfig)) {
                return;
            }
            BleDeviceConfig config = (BleDeviceConfig) owner;
            // The id is only updated for a DeviceRegisterResult; any other result leaves the info
            // with the id it already had.
            if (result instanceof DeviceRegisterResult) {
                config.deviceInfo.setDeviceId(((DeviceRegisterResult) result).getDeviceId());
            }
            // A destroyed or finishing page gets nothing, and the result is dropped.
            if (!config.activity.isDestroyed() && !config.activity.isFinishing()) {
                config.activity.updateSoftApSuccess(config.deviceInfo);
            }
        }

        @Override
        public void onFailure(Object owner, Object error) {
            AppLogger.info(true, HandDeviceAddActivity.TAG, new Object[] {"ble network config failure ", error});
            if (!(owner instanceof BleDeviceConfig)) {
                return;
            }
            HandDeviceAddActivity page = ((BleDeviceConfig) owner).activity;
            // The failure is already logged above, so a closing page simply skips the failure
            // view.
            if (page.isDestroyed() || page.isFinishing()) {
                return;
            }
            // The dialog content carries only a title; the bind-failure text is passed separately
            // as the first argument.
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = page.getString(R.string.add_soft_ap_device_connect_device_fail);
            page.showProcessFailure(page.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
        }

        @Override
        public void onProgress(Object owner, int value) {
            AppLogger.info(true, HandDeviceAddActivity.TAG, new Object[] {"ble network config status ", Integer.valueOf(value)});
        }
    }
}

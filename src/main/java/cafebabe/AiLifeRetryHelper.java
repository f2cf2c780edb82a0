package cafebabe;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AiLife服务重试辅助
 * Small helpers of the one-step (NFC) pages: waiting for the AiLife proxy to bind, opening a
 * device's plugin page with data, and telling the NFC product apart.
 */
public final class AiLifeRetryHelper {
    private static final String TAG = "AiLifeRetryHelper";

    private static final String EVENT_PROXY_BIND_SUCCESS = "ailife_proxy_bind_success";

    private AiLifeRetryHelper() {
    }

    /**
     * Registers the listener for the AiLife proxy bind event; the listener unregisters itself.
     */
    public static void registerBindListener(EventBus.EventListener2 listener) {
        EventBus.register(listener, 2, EVENT_PROXY_BIND_SUCCESS);
    }

    /**
     * Opens the device's plugin page named pageName and hands it the data.
     */
    public static void openDevicePage(Activity activity, String deviceId, String pageName, String data) {
        AppLogger.info(true, TAG, "openDevicePage ", pageName);
        PluginEventSender.sendEvent(activity, deviceId, pageName, data);
    }

    public static boolean isNfcProduct(String productId) {
        return TextUtils.equals(Constants.NFC_PRODUCT_ID, productId);
    }

    /**
     * The devices that an NFC card of the home already opens with one tap (business type "2").
     */
    public static List<AiLifeDeviceEntity> getOnekeyOpenDevices() {
        return getCardTargetDevices("2");
    }

    /**
     * The printers that an NFC card of the home already prints to with one tap (business type "4").
     */
    public static List<AiLifeDeviceEntity> getOnekeyPrintDevices() {
        return getCardTargetDevices("4");
    }

    private static List<AiLifeDeviceEntity> getCardTargetDevices(String businessType) {
        List<AiLifeDeviceEntity> devices = DeviceGroupChecker.convertDeviceInfoTables(
            DeviceInfoManager.getAllDeviceInfoTables());
        List<String> targetIds = new ArrayList<>(10);
        for (AiLifeDeviceEntity device : devices) {
            if (device == null || !isNfcProduct(device.getProdId())) {
                continue;
            }
            Map<String, String> business = DeviceHelper.getServiceDataMap(device, "business");
            if (business != null && TextUtils.equals(business.get("type"), businessType)) {
                targetIds.add(business.get("deviceId"));
            }
        }
        List<AiLifeDeviceEntity> targets = new ArrayList<>(targetIds.size());
        for (AiLifeDeviceEntity device : devices) {
            if (device != null && targetIds.contains(device.getDeviceId())) {
                targets.add(device);
            }
        }
        return targets;
    }
}

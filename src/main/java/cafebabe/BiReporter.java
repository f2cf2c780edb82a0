package cafebabe;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The BI reports under the name some callers use; they are those of AnalyticsReporter, some under
 * the names these callers give them.
 */
public class BiReporter extends AnalyticsReporter {
    /**
     * The product whose add the add page's reports are about ("" before a page names one).
     */
    public static volatile String addProductId = "";

    /**
     * Names the product the add page is adding, for the add reports that follow.
     */
    public static void setProductId(String productId) {
        addProductId = productId == null ? "" : productId;
    }

    /**
     * Makes the add page's accessory scan listener hear the accessories the add pages record
     * (BluetoothDeviceManager's scan result hook).
     */
    public static void registerScanCallback(DeviceScanCallback callback) {
        BluetoothDeviceManager.scanResultCallback = callback;
    }

    /**
     * A device ability opened another app (HAG event 0004 with the app's package).
     */
    public static void reportDeepLinkJump(String productId, String packageName) {
        reportHagAppPackage(productId, packageName);
    }

    /**
     * A device ability opened a quick app (HAG event 0005).
     */
    public static void reportQuickAppJump(String productId) {
        reportHagDeviceAbilityEvent(productId);
    }

    /**
     * A device ability opened a web page (HAG event 0006 with the kind of page).
     */
    public static void reportWebJump(String productId, String urlType) {
        reportHagDeviceAbility(productId, urlType);
    }

    /**
     * A wallpaper was applied to the home.
     */
    public static void reportWallpaper(WallpaperItem wallpaperItem) {
        reportUseWallpaper(wallpaperItem);
    }

    /**
     * The event map of a device operation's result (sub operation, cause code, failure text,
     * scene, duration in ms).
     */
    public static LinkedHashMap<String, String> buildOperationResult(String subOperId, String causeCode,
        String failDescription, String scene, int duration) {
        return buildEventMap(subOperId, causeCode, failDescription, scene, duration);
    }

    /**
     * Reports a device operation's result with the device's product, model, type and SN.
     */
    public static void reportOperationResult(Map<String, String> eventMap, AiLifeDeviceEntity deviceEntity) {
        reportMgtDeviceResult(eventMap, deviceEntity);
    }
}

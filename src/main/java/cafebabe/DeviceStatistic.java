package cafebabe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.updatesdk.UpdateSdkAPI;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The usage statistic of a device page: the device shown and the page ("page"), reported under
 * "key_device_statistic" when the page stops. The list and map conversions are those of
 * JsonUtils.
 */
public class DeviceStatistic extends JsonUtils {
    /**
     * The values of the statistic, filled by the page; the three names are one map.
     */
    public static final Map<String, String> statisticMap = new ConcurrentHashMap<>();

    public static final Map<String, String> statisticParams = statisticMap;

    public static final Map<String, String> extraParams = statisticMap;

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final float BMI_NORMAL_MIN = 18.5f;

    private static final float BMI_HIGH_MIN = 24.0f;

    /**
     * The device the statistic is about; a null value leaves its entry out.
     */
    public static void setDeviceInfo(String serialNumber, String productId) {
        putIfPresent("device_sn", serialNumber == null ? null : SecurityHelper.maskSensitive(serialNumber));
        putIfPresent("device_product_id", productId);
    }

    private static void putIfPresent(String key, String value) {
        if (value == null) {
            statisticMap.remove(key);
        } else {
            statisticMap.put(key, value);
        }
    }

    /**
     * A copy of the statistic as it is now, to report.
     */
    public static LinkedHashMap<String, String> buildStatisticData() {
        return new LinkedHashMap<>(statisticMap);
    }

    public static LinkedHashMap<String, String> getStatisticData() {
        return buildStatisticData();
    }

    public static SecureRandom getRandom() {
        return RANDOM;
    }
    /**
     * Starts the statistic of a device page: the device and its product.
     */
    public static void record(String deviceId, String productId) {
        putIfPresent("device_id", deviceId == null ? null : SecurityHelper.maskSensitive(deviceId));
        putIfPresent("device_product_id", productId);
    }

    public static LinkedHashMap<String, String> getData() {
        return buildStatisticData();
    }

    /**
     * The body mass index of a weighing.
     *
     * @param heightCm height in centimetres
     * @param weight weight as the scale stores it, in tenths of a kilogram
     * @return the index, 0 when the height is unknown
     */
    public static float calculateBmi(int heightCm, int weight) {
        if (heightCm <= 0) {
            return 0.0f;
        }
        float heightM = heightCm / 100.0f;
        return (weight / 10.0f) / (heightM * heightM);
    }

    /**
     * 0 under 18.5 (low), 1 under 24 (normal), else 2 (high).
     */
    public static int getBmiLevel(float bmi) {
        if (bmi < BMI_NORMAL_MIN) {
            return 0;
        }
        return bmi < BMI_HIGH_MIN ? 1 : 2;
    }

    /**
     * Whether the page may take a photo at once: it already holds the camera permission.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the update service whether a newer app is offered; a found version is stored and
     * announced as "app_version" (the framework is checked when the app has none). manual marks a
     * check the user started.
     */
    public static void checkAppVersion(Context context, boolean manual) {
        if (context == null) {
            return;
        }
        UpdateSdkAPI.checkClientOTAUpdate(context, new ApkUpgradeUtils.FrameworkUpdateCallback(context), manual, 0,
            false);
    }

    public static void startCheckUpdate(Context context, boolean manual) {
        checkAppVersion(context, manual);
    }

    /**
     * The product name of the Wi-Fi extender the phone is connected to, from the device list
     * entry of the product in its stored info ("cur_hilink_info2", as isHuaweiWiFiExTender reads
     * it); null when any of these is missing.
     */
    public static String getExtenderName() {
        String deviceInfoJson = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (deviceInfoJson == null || deviceInfoJson.isEmpty()) {
            return null;
        }
        BaseEntityModel model = new DeviceInfoBuilder().makeResponseEntity(deviceInfoJson);
        if (!(model instanceof DeviceInfoResponseEntityModel)
            || ((DeviceInfoResponseEntityModel) model).getSmartDevInfo() == null) {
            return null;
        }
        String productId = ((DeviceInfoResponseEntityModel) model).getSmartDevInfo().getProdId();
        MainHelpEntity table = DeviceListManager.getDeviceListTableByDeviceId(productId);
        return table == null ? null : table.getDeviceName();
    }
}

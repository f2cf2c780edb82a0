package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.Constants;

/**
 * Product checks for health devices: products of the health ecosystem platforms (healthEco,
 * healthCommEco in the device table). The app adds only the special ones itself (taken here to be
 * those of the common platform, healthCommEco); the others are left to the health app.
 */
public class HealthDeviceChecker {
    /**
     * Product ids the app refuses in a scan whatever their platform; none are listed.
     */
    public static String[] unsupportedProductIds = new String[0];

    public static boolean isHealthDevice(String productId) {
        return DeviceNameHelper.isHealthEcoDevice(productId);
    }

    public static boolean isSpecialHealthDevice(String productId) {
        MainHelpEntity entity = TextUtils.isEmpty(productId) ? null : DataBaseApi.getSingleDeviceTable(productId);
        return entity != null && Constants.PLATFORM_HEALTH_COMM_ECO.equals(entity.getPlatform());
    }

    /**
     * A health device that the app does not add itself.
     */
    public static boolean isUnsupportedHealthDevice(String productId) {
        return isHealthDevice(productId) && !isSpecialHealthDevice(productId);
    }

    /**
     * Health devices show their privacy statement before they are added.
     */
    public static boolean isPrivacyStatementRequired(String productId) {
        return isHealthDevice(productId);
    }
}

package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;

/**
 * Products managed locally (through their own access domain) rather than registered to the cloud:
 * the device list table gives such a product an access domain.
 */
public class LocalManagerUtil {
    private LocalManagerUtil() {
    }

    /**
     * The access domain that the device list table gives the product, or "" if it has none.
     */
    public static String getOutdoorCpeDomain(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (entity == null || entity.getAccessDomain() == null) {
            return "";
        }
        return entity.getAccessDomain();
    }

    public static boolean isNeedManage(String productId) {
        return !TextUtils.isEmpty(getOutdoorCpeDomain(productId));
    }

    public static boolean isLocalManageProduct(String productId) {
        return isNeedManage(productId);
    }

    public static boolean isOutdoorCpe(String productId) {
        return isNeedManage(productId);
    }

    /**
     * Whether an outdoor CPE with an access domain was found before (its domain is stored).
     */
    public static boolean isOutdoorCpeNeedManage() {
        return !TextUtils.isEmpty(DataBaseApi.getOutdoorCpeDomain());
    }
}

package cafebabe;

import com.huawei.smarthome.common.db.utils.ProductUtils;

/**
 * Router type check of the add-device scan: the HiLink router and MBB types ("001", "002",
 * "061", as ProductUtils.isRouterMbbDeviceByType).
 */
public final class RouterTypeHelper {
    private RouterTypeHelper() {
    }

    public static boolean isHilinkRouterType(String deviceTypeId) {
        return ProductUtils.isRouterMbbDeviceByType(deviceTypeId);
    }
}

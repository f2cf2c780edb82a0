/*
 * Reads one property, named by its service id, of a locally stored device for a remote caller. It
 * first validates the arguments and checks that the device's product allows that service. Each
 * failure reports an error code through the callback and returns at once. On success, the read is
 * handed to DeviceController with a PropertyReadCallback, which carries the caller's callback and
 * the service id.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

/**
 * 获取属性扩展Handler
 *
 */
public class DevicePropertyPluginHandler implements ApiHandler {
    @Override
    public void handle(String packageName, String apiParams, RemoteCallback callback) {
        String deviceId = HmsAuthHelper.getCloudConfigString(apiParams, "deviceId");
        String serviceId = HmsAuthHelper.getCloudConfigString(apiParams, "serviceId");
        // Both ids are required, and a missing or empty one yields -1004 before any database
        // lookup.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serviceId)) {
            HmsAuthHelper.processCallbackError(callback, -1004, "method args error");
            return;
        }
        HiLinkDeviceEntity deviceEntity = GetDeviceInfoUtils.convertDeviceInfoTable2HilinkDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        // When no entity comes out of the local record, the request ends with -2003, the same code
        // used for the permission check below.
        if (deviceEntity == null) {
            AppLogger.warnLog(true, "qk5", new Object[] {"handlePluginCall: entity is null"});
            HmsAuthHelper.processCallbackError(callback, -2003, "method args error");
            return;
        }
        String productId = deviceEntity.getProdId();
        // Access is decided by product id and service id together, so devices of the same product
        // share the same rule.
        if (!PluginUtil.isPropertyCanBeAccessed(productId, serviceId)) {
            AppLogger.warnLog(true, "qk5", new Object[] {"handlePluginCall: no permission to access this property"});
            HmsAuthHelper.processCallbackError(callback, -2003, "no permission to access this property");
            return;
        }
        AppLogger.infoLog(true, "qk5", new Object[] {"getDeviceProperty ", serviceId});
        // Uses the entity's own device id, and the result arrives later through
        // PropertyReadCallback rather than from this method.
        DeviceController.getInstance().getDeviceProperty(true, deviceEntity.getDeviceId(), new PropertyReadCallback(this, callback, serviceId));
    }
}

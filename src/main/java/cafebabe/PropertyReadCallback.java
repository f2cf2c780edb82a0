/*
 * Adapts a plugin's RemoteCallback to a device property read: a good answer is searched for the
 * service with the asked id, whose data goes to the plugin; every other outcome reaches it as an
 * error through HmsAuthHelper.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import java.util.List;

/**
 * Gives a plugin the data of the service it asked for, out of the device properties the cloud
 * returned.
 */
public class PropertyReadCallback implements BaseResultCallback {
    private static final String TAG = "PropertyReadCallback";

    private final RemoteCallback callback;
    private final String serviceId;

    /**
     * The handler argument is accepted but not kept.
     */
    public PropertyReadCallback(DevicePropertyPluginHandler handler, RemoteCallback callback, String serviceId) {
        this.callback = callback;
        this.serviceId = serviceId;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        // A success code without a HiLinkDeviceEntity is reported as -1, so the plugin never gets
        // an error code of 0.
        if (errorCode != 0 || !(data instanceof HiLinkDeviceEntity)) {
            AppLogger.warn(true, TAG, "getDeviceProperty failed, errorCode = ", errorCode);
            HmsAuthHelper.processCallbackError(callback, errorCode == 0 ? -1 : errorCode, msg);
            return;
        }
        List<ServiceEntity> services = ((HiLinkDeviceEntity) data).getServices();
        if (services != null) {
            for (ServiceEntity service : services) {
                if (service != null && TextUtils.equals(service.getServiceId(), serviceId)) {
                    HmsAuthHelper.processOperationSuccess(callback, service.getData());
                    return;
                }
            }
        }
        // Reached on a null service list or no match; the first matching service ends the search.
        HmsAuthHelper.processCallbackError(callback, -2003, "no such service");
    }
}

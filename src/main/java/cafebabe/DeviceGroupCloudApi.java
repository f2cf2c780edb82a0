package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.DeviceGroupRegister;
import com.huawei.smarthome.common.entity.entity.model.DeviceGroupUpdateEntity;

/**
 * The cloud requests on a home's device groups: create, delete and change the members. The cloud
 * endpoints of device groups are not in the tree, so each request answers the callback with the
 * failure code -1, which the callers report as a failed request.
 */
public final class DeviceGroupCloudApi {
    private static final String TAG = "DeviceGroupCloudApi";

    private static final String NO_ENDPOINT = "device group endpoint not available";

    private DeviceGroupCloudApi() {
    }

    public static void createDeviceGroup(String homeId, DeviceGroupRegister register, BaseResultCallback callback) {
        answerFailure("createDeviceGroup", callback);
    }

    public static void deleteDeviceGroup(String homeId, String groupId, BaseResultCallback callback) {
        answerFailure("deleteDeviceGroup", callback);
    }

    public static void updateDeviceGroup(String homeId, String groupId, DeviceGroupUpdateEntity entity,
        BaseResultCallback callback) {
        answerFailure("updateDeviceGroup", callback);
    }

    private static void answerFailure(String request, BaseResultCallback callback) {
        AppLogger.warn(true, TAG, new Object[]{request, ": ", NO_ENDPOINT});
        if (callback != null) {
            callback.onResult(-1, NO_ENDPOINT, null);
        }
    }
}

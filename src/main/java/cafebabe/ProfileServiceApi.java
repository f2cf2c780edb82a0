/*
 * Being a ProfileSession, any implementation also answers getDevicesById; the two queries here
 * take the same caller package, sync flag and orientation plus an extra Bundle, while the
 * subscription pair answers with a result Bundle.
 */
package cafebabe;

import android.content.ComponentName;
import android.os.Bundle;

import com.huawei.profile.profile.DeviceProfileEx;
import com.huawei.profile.profile.ServiceCharacteristicProfile;

import java.util.List;
import java.util.Optional;

/**
 * The queries and subscriptions a device profile session offers beyond device lookup by id.
 */
public interface ProfileServiceApi extends ProfileSession {
    /**
     * Looks up the device profiles of the given device types, answering with DeviceProfileEx items
     * rather than DeviceProfile.
     */
    List<DeviceProfileEx> getDevicesByTypeEx(String packageName, List<String> deviceTypes, boolean isSync,
        int orientation, Bundle extraInfo);

    /**
     * The Optional makes the caller handle an answer with no characteristic profile for that
     * device and service id.
     */
    Optional<ServiceCharacteristicProfile> getServiceCharacteristics(String packageName, String deviceId,
        String serviceId, boolean isSync, int orientation, Bundle extraInfo);

    /**
     * 订阅设备上报数据
     *
     * @return 结果，retCode为0表示成功
     */
    Bundle subscribeDeviceProfile(String packageName, List deviceList, ComponentName listener, Bundle extraInfo);

    /**
     * 取消订阅设备上报数据
     *
     * @return 结果，retCode为0表示成功
     */
    Bundle unsubscribeDeviceProfile(String packageName, List deviceList, ComponentName listener, Bundle extraInfo);
}

package cafebabe;

import com.huawei.profile.profile.DeviceProfile;

import java.util.List;

/**
 * A session with the device profile service, made by the profile client once it is connected.
 */
public interface ProfileSession {
    /**
     * 根据deviceId查询设备
     *
     * @param packageName 调用方包名
     * @param deviceId 设备Id
     * @param isSync 是否同步查询
     * @param orientation 查询的domain方向
     * @return 设备列表
     */
    List<DeviceProfile> getDevicesById(String packageName, String deviceId, boolean isSync, int orientation);
}

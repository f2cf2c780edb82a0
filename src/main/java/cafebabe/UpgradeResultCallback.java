package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * 设备升级检查结果回调
 */
public interface UpgradeResultCallback {
    /**
     * 检查结果
     *
     * @param code 结果码
     * @param msg 描述
     * @param items 设备升级项
     */
    void onResult(int code, String msg, List<DeviceUpgradeItem> items);
}

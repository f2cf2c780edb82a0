package cafebabe;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

/**
 * A listener of a device discovery run by the device-add pages and the automatic scan service.
 */
public interface DiscoveryListener extends DeviceScanCallback {
}

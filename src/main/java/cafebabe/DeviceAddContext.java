package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * The shared state of the open-API device add run: whether the product list (the main help set,
 * the trust list of products) is loaded, the device found for the run, whether the found device
 * is handed on at once, and the run's result and end.
 */
public class DeviceAddContext {
    public static final DeviceAddContext INSTANCE = new DeviceAddContext();

    public volatile boolean isTrustListReady;

    public volatile AddDeviceInfo deviceInfo;

    public volatile boolean notifyResult = true;

    public volatile boolean isSuccess;

    public volatile Object lastResult;

    public volatile boolean isFinished;

    private DeviceAddContext() {
    }
}

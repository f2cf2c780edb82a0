package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * The events of a NAN device scan of the add module, passed to the open API's callback as named
 * events (as every scan of the module reports them).
 */
public class NanScanCallback extends ScanCallback2 {
    /**
     * The add module the scan runs for.
     */
    public final DeviceAddImpl deviceAdd;

    public NanScanCallback(DeviceAddImpl deviceAdd, BaseCallback<String> callback) {
        super(callback);
        this.deviceAdd = deviceAdd;
    }
}

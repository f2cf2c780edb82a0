/*
 * Listener for a discovery run, told of its session tag, each list of found devices, the end of
 * discovery, or a failure code.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

import java.util.List;

/**
 * Follows a discovery of devices to add.
 */
public interface AddDeviceDiscoveryCallback {
    void onSessionCreated(String sessionTag);

    void onDeviceDiscovered(List<AddDeviceInfo> devices);

    void onDeviceDiscoveryFinished();

    void onFailure(int errorCode);
}

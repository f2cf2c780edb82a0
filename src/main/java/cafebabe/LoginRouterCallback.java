package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.util.List;

/**
 * Answer of the router login of a device discovery: the logged-in router becomes the inbox router
 * list, and hotspot devices are shown again (those of an inbox router stay hidden).
 */
public class LoginRouterCallback implements DataCallback2 {
    private static final String TAG = "sw2";

    public final DeviceDiscoverManager discoverManager;

    public LoginRouterCallback(DeviceDiscoverManager discoverManager) {
        this.discoverManager = discoverManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(int code, Object obj) {
        if (code != 0 || !(obj instanceof List)) {
            AppLogger.warn(true, TAG, new Object[] {"loginRouter failed ", code});
            return;
        }
        synchronized (DeviceDiscoverManager.lock) {
            discoverManager.inboxRouters = (List<AddDeviceInfo>) obj;
        }
        discoverManager.setWifiApEnabled(true);
    }
}

package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The router side of the add-device discovery, held by the auto-scan service and
 * DeviceDiscoverManager (thirdDeviceManager): the login to the HiLink router the phone is on (its
 * session, kept by the router heartbeat), which names that router as the inbox router whose own
 * hotspot the scan then hides. The portal page runs it once to keep the router session alive.
 */
public class DeviceDiscoverer2 implements Runnable {
    private static final String TAG = "DeviceDiscoverer2";

    /**
     * The heartbeat's answer when the router session is alive.
     */
    private static final int HEARTBEAT_OK = 111;

    private static class Holder {
        private static final DeviceDiscoverer2 INSTANCE = new DeviceDiscoverer2();
    }

    public static DeviceDiscoverer2 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void run() {
        loginRouter((code, data) -> AppLogger.info(true, TAG, "router login result ", code));
    }

    /**
     * Logs in to the HiLink router the phone is on: the callback hears 0 with the router as the
     * one inbox router (its SSID is the current Wi-Fi's), or the heartbeat's failure code with an
     * empty list. On a phone that is not a home device no heartbeat goes out and the callback
     * hears nothing.
     */
    public void loginRouter(DataCallback2 callback) {
        if (callback == null) {
            return;
        }
        HeartbeatManager.getInstance().sendHeartbeat((errorCode, msg, data) -> {
            List<AddDeviceInfo> routers = new ArrayList<>(1);
            if (errorCode != HEARTBEAT_OK) {
                AppLogger.warn(true, TAG, "router login failed ", errorCode);
                callback.onEvent(errorCode, routers);
                return;
            }
            Context context = AppContextHelper.getAppContext();
            String ssid = context == null ? "" : NetworkUtils.getCurrentSsid(context);
            if (!TextUtils.isEmpty(ssid)) {
                AddRouterDeviceInfo router = new AddRouterDeviceInfo();
                router.setSourceType("inbox_router");
                router.setSsid(ssid);
                router.setRouterSsid(ssid);
                routers.add(router);
            }
            callback.onEvent(0, routers);
        });
    }
}

package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The login and connection events of a device search that started before the HiLink login: a
 * login state change refreshes the routers, a connection change decides again by connection type.
 * Built with the main page's controller instead, it is the main page's work after a HiLink login
 * state change, run in the background: once logged in to the HiLink gateway, its new version is
 * checked (the controller's HiLink mode of the automatic version check).
 */
public class LoginStateCallback implements EventDispatcher.EventListener, Runnable {
    private static final String TAG = "sw2";

    public final DeviceDiscoverManager manager;

    public final HomeNoticeController controller;

    public LoginStateCallback(DeviceDiscoverManager manager) {
        this.manager = manager;
        this.controller = null;
    }

    public LoginStateCallback(HomeNoticeController controller) {
        this.manager = null;
        this.controller = controller;
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (manager == null || event == null || TextUtils.isEmpty(event.name)) {
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"onEvent ", event.name});
        if ("hilink_login_state_changed".equals(event.name)) {
            manager.refreshRouters();
        } else if ("connecttion_changed".equals(event.name)) {
            manager.discoverByConnectType();
        }
    }

    @Override
    public void run() {
        if (controller == null || !DataBaseApi.getHilinkLoginState()) {
            return;
        }
        controller.autoCheckDeviceVersion(true);
    }
}

package cafebabe;

import android.text.TextUtils;

/**
 * The login and connection events of a device search that started before the HiLink login: a
 * login state change refreshes the routers, a connection change decides again by connection type.
 */
public class LoginStateCallback implements EventDispatcher.EventListener {
    private static final String TAG = "sw2";

    public final DeviceDiscoverManager manager;

    public LoginStateCallback(DeviceDiscoverManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event == null || TextUtils.isEmpty(event.name)) {
            return;
        }
        Logger3.info(true, TAG, new Object[] {"onEvent ", event.name});
        if ("hilink_login_state_changed".equals(event.name)) {
            manager.refreshRouters();
        } else if ("connecttion_changed".equals(event.name)) {
            manager.discoverByConnectType();
        }
    }
}

package cafebabe;

import android.content.Context;

/**
 * Network check of the WeChat message launch: reports through the event bus whether the network
 * can be reached (action_ping_success / action_ping_failed).
 */
public final class WechatPingManager {
    private static final WechatPingManager INSTANCE = new WechatPingManager();

    private WechatPingManager() {
    }

    public static WechatPingManager getInstance() {
        return INSTANCE;
    }

    public void startPing() {
        Context context = AppContextHelper.getAppContext();
        boolean isReachable = context != null && NetworkUtils.isNetworkAvailable(context);
        EventBus.dispatch(new EventBus.Event2(isReachable ? "action_ping_success" : "action_ping_failed"));
    }
}

package cafebabe;

import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

/**
 * Checks on what a launch or push entity asks the app to open.
 */
public final class DeviceStore {
    private DeviceStore() {
    }

    /**
     * Whether the push opens the message center's detail page (such pushes go through the message
     * center path, as LauncherDeepLinkHandler2.handlePushMessage intercepts them).
     */
    public static boolean isMessageCenterEntity(LauncherDataEntity entity) {
        String action = entity == null ? null : entity.getAction();
        return action != null && action.contains("com.huawei.smarthome.message.activity.MessageCenterDetailActivity");
    }
}

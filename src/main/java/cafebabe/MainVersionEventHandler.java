package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * The version and red-dot events of the main page (registered by EventRegistrar and handled by no
 * other branch of MainFragmentEventHandler), handled as DeviceEventHandlers.handleAppNewVersionEvent does.
 */
public final class MainVersionEventHandler {
    private MainVersionEventHandler() {
    }

    public static void handleAppNewVersionEvent(EventBus.Event2 event, MainActivity activity,
            HomeNoticeController helper, DeviceDialogManager dialogManager) {
        if (event == null) {
            return;
        }
        DeviceEventHandlers.handleAppNewVersionEvent(
            event instanceof EventBus.Event ? (EventBus.Event) event : new EventBus.Event(event), activity, helper,
            dialogManager);
    }
}

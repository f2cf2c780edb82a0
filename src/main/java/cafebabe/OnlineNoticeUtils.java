/*
 * Keeps one shared subscriber for device status events on the event bus. Register and unregister
 * add or remove a single logging listener, and the isRegistered flag, read and set under the
 * instance lock, keeps repeated calls from subscribing it twice or removing it when absent.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The cloud's device online and offline notices for the main page: while registered, each
 * device status event is logged with the device's new state.
 */
public final class OnlineNoticeUtils {
    private static final String TAG = "OnlineNoticeUtils";
    private static volatile OnlineNoticeUtils sInstance;

    /**
     * Null events and data that is not a device entity are skipped; the device id is logged only
     * in fuzzed form.
     */
    private final EventBus.EventListener2 statusListener = event -> {
        Object data = event == null ? null : event.data;
        if (data instanceof AiLifeDeviceEntity) {
            AiLifeDeviceEntity device = (AiLifeDeviceEntity) data;
            AppLogger.info(true, TAG, "device ", SecurityHelper.fuzzy(device.getDeviceId()), " is ",
                device.getStatus());
        }
    };

    private boolean isRegistered;

    private OnlineNoticeUtils() {
    }

    public static OnlineNoticeUtils getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads.
        if (sInstance == null) {
            synchronized (OnlineNoticeUtils.class) {
                if (sInstance == null) {
                    sInstance = new OnlineNoticeUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册云在离线通知
     */
    public synchronized void register() {
        if (!isRegistered) {
            EventBus.register(statusListener, 2, "device_Status");
            isRegistered = true;
        }
    }

    /**
     * 取消注册云在离线通知
     */
    public synchronized void unregister() {
        if (isRegistered) {
            EventBus.unregister(statusListener);
            isRegistered = false;
        }
    }
}

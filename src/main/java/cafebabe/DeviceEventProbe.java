package cafebabe;

/**
 * Follows one add session of the manual add page (DeviceCacheApiImpl.submit): it notes, for the
 * add report, when the cloud's first "device added" or "bind device" event of the session comes,
 * and then stops listening.
 */
public class DeviceEventProbe implements EventBus.EventListener2 {
    private static final String TAG = "DeviceEventProbe";

    public volatile String sessionId;

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null) {
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"add session event ", event.name});
        AddDeviceEventData.getInstance().didReceiveTime = System.currentTimeMillis();
        EventBus.unregister(this);
    }
}

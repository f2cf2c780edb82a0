/*
 * Wraps one device deletion as a BaseTask2 for queued execution: doRun performs the delete, and
 * getIdentify returns the action string given at construction.
 */
package cafebabe;

/**
 * Queued delete of one device (BackgroundWorker.deleteDevice): runs DeviceOperations.deleteDevice.
 */
public class QueuedDeviceDeleteTask extends BaseTask2 {
    private final CloudServiceControl control;

    private final String deviceId;

    private final BaseResultCallback callback;

    private final String action;

    public QueuedDeviceDeleteTask(CloudServiceControl control, String deviceId, BaseResultCallback callback, String action) {
        this.control = control;
        this.deviceId = deviceId;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void doRun() {
        // The result is reported through the caller's callback unchanged.
        DeviceOperations.deleteDevice(deviceId, callback);
    }

    @Override
    public String getIdentify() {
        // The identity is the caller's action string, not the device id, and is null if null was
        // passed.
        return action;
    }
}

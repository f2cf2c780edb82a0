package cafebabe;

/**
 * Queued delete of one device (HomeManager2.deleteDevice): runs DeviceOperations.deleteDevice, as
 * DeleteDeviceTask2 does; the product id and the extra text the manager passes are not needed for
 * the delete.
 */
public class DeleteDeviceTask extends BaseTask2 {
    private final String deviceId;

    private final ResultCallback2 callback;

    private final String action;

    public DeleteDeviceTask(HomeManager2 manager, String deviceId, String productId, String extra,
        ResultCallback2 callback, String action) {
        this.deviceId = deviceId;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void doRun() {
        DeviceOperations.deleteDevice(deviceId, callback);
    }

    @Override
    public String getIdentify() {
        return action;
    }
}

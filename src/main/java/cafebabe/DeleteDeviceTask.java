package cafebabe;

/**
 * Queued delete of one device of a home (HomeCloudManager.deleteDevice): every caller passes the home
 * id and the device id (the manager's parameter names say device id and product id), so the delete
 * runs as AiLifeDeviceApi.deleteDevice(homeId, deviceId); the extra text is not needed.
 */
public class DeleteDeviceTask extends BaseTask2 {
    private final String homeId;

    private final String deviceId;

    private final BaseResultCallback callback;

    private final String action;

    public DeleteDeviceTask(HomeCloudManager manager, String homeId, String deviceId, String extra,
        BaseResultCallback callback, String action) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void doRun() {
        AiLifeDeviceApi.deleteDevice(homeId, deviceId, callback);
    }

    @Override
    public String getIdentify() {
        return action;
    }
}

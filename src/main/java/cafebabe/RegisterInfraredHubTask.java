package cafebabe;

/**
 * Registers one infrared hub sub-device in the cloud for the home (the device-register address of
 * AiLifeDeviceApi.registerInfraredHubDevice); the callback gets 0 with the reply, or the failure code.
 */
public class RegisterInfraredHubTask implements Runnable {
    public final CloudServiceControl control;
    public final String homeId;
    public final String deviceInfo;
    public final BaseResultCallback callback;
    public final String requestKey;

    public RegisterInfraredHubTask(CloudServiceControl control, String homeId, String deviceInfo,
        BaseResultCallback callback, String requestKey) {
        this.control = control;
        this.homeId = homeId;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        AppLogger.info(true, requestKey, "register infrared hub device");
        AiLifeDeviceApi.registerInfraredHubDevice(homeId, deviceInfo, callback);
    }
}

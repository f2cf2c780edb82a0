package cafebabe;

/**
 * Asks the cloud for a new (re-authenticated) session of the current device; the session is
 * stored by CloudSessionHelper and the callback gets its access token. The hardware version the
 * main page read is only logged: the session request takes the device id alone.
 */
public class GetSessionNewTask implements Runnable {
    public final CloudServiceControl control;
    public final String deviceId;
    public final String hardwareVersion;
    public final BaseResultCallback callback;
    public final String requestKey;

    public GetSessionNewTask(CloudServiceControl control, String deviceId, String hardwareVersion,
        BaseResultCallback callback, String requestKey) {
        this.control = control;
        this.deviceId = deviceId;
        this.hardwareVersion = hardwareVersion;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        AppLogger.info(true, requestKey, "get session, hwv = ", hardwareVersion);
        CloudSessionHelper.getReAuthSession(deviceId, null, callback);
    }
}

package cafebabe;

/**
 * Answer of the cloud to a background bluetooth accessory registration; nobody waits on it, so
 * it is only logged (the device list picks the device up on its next refresh).
 */
public class RegisterResponseCallback implements NetworkRequestCallback {
    public final String mac;

    public RegisterResponseCallback(String mac) {
        this.mac = mac;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.logInfo(true, "sg3", new Object[] {"registerDevice success ", SecurityHelper.maskSensitive(mac)});
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.logWarn(true, "sg3", new Object[] {"registerDevice fail ", SecurityHelper.maskSensitive(mac),
            " statusCode = ", Integer.valueOf(statusCode)});
    }
}

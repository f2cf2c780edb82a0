package cafebabe;

/**
 * Hands the device's reply to a command of the BLE network configuration (speke, netCfg,
 * speakPin) to the caller's ConfigStepCallback: the reply text and the device's response code (0 is
 * success).
 */
public class CommandReplyCallback implements BleCommandCallback {
    public final ConfigStepCallback callback;

    public CommandReplyCallback(ConfigStepCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String service, String data) {
        AppLogger.info("b", "command reply, service: " + service + ", code: " + resultCode);
        if (callback != null) {
            callback.onResult(data, resultCode);
        }
    }
}

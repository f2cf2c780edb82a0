package cafebabe;

/**
 * Told the events of a BLE configuration connection: the BLE link set up, the result of the secure
 * session, and each configuration state the device reports (code, message, JSON data such as
 * {"status":3}).
 */
public interface BleEventListener {
    void onInitBleResult(boolean isSuccess);

    void onSecureConnectResult(int resultCode);

    void onConfigStateChanged(int code, String message, String data);
}

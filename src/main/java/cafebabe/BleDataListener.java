package cafebabe;

/**
 * Callbacks for BLE link events: init result, state changes, errors and disconnect.
 */
public interface BleDataListener {
    void onDisconnect();

    void onError(int errorCode, String errorMessage, String detail);

    void onInitBle(boolean success);

    void onStateChanged(int state);
}

package cafebabe;

/**
 * Callbacks of the speaker's BLE link: secure session result, init result, the device's close
 * notice and each data frame received.
 */
public interface BleDataListener {
    void onStsFinish(int responseCode);

    void onInitBle(boolean isResult);

    void onReceiveNotifyCloseConnect();

    void onReceiveData(int responseCode, String service, String data);
}

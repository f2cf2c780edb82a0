package cafebabe;

/**
 * Told how a BLE configuration session goes: the link, the secure session, the device's register
 * info, its configuration state and the raw data it sends.
 */
public interface BleConfigSessionCallback {
    void onInitBle(boolean isSuccess);

    void onSecureConnectResult(int bleState);

    void onRegisterInfoResult(boolean isSuccess, RegisterInfo info);

    /**
     * @param stateCode the configuration state code the device reported, "" when unreadable
     */
    void onConfigStateResult(String stateCode);

    void onDataReceived(byte[] data);
}

package cafebabe;

/**
 * Receives BLE setup, state changes, incoming data and readiness.
 */
public interface BleCallback {
    /**
     * init ble
     *
     * @param isBleSupport isSupport
     */
    public void onInitBle(boolean isBleSupport);

    /**
     * status change
     *
     * @param status status
     */
    public void onStateChanged(int status);

    /**
     * Data Reception.
     *
     * @param msg information
     */
    public void onDataReceived(byte[] msg);

    /**
     * Signals readiness; no parameters.
     */
    public void onReady();
}

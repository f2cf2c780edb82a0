package cafebabe;

/**
 * Link events of an oversea BLE device's GATT connection, for the connect callback that wants
 * them.
 */
public interface OverseaConnectCallback {
    /**
     * The link is ready for packages (MTU set) or could not be set up.
     */
    void onInitBle(boolean isSuccess);

    /**
     * The device notified data (empty when the notification carried none).
     */
    void onUpdate(byte[] data);

    /**
     * The device closed the connection.
     */
    void onCloseConnect();
}

package cafebabe;

/**
 * The Wi-Fi state the Wi-Fi receiver remembers between broadcasts: whether the connection dropped
 * since it was last handled.
 */
public final class DeviceState {
    public static volatile boolean isDisconnected;

    private DeviceState() {
    }
}

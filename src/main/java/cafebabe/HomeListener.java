package cafebabe;

/**
 * Told when the devices or the network state of the current home change. A listener overrides
 * only the changes it follows; the others are ignored.
 */
public interface HomeListener {
    default void onDevicesChanged() {
    }

    default void onNetworkChanged() {
    }
}

package cafebabe;

/**
 * The speaker page's Bluetooth audio checks; their state lives in
 * {@link BluetoothAudioConnectManager}, so the helper is a single shared instance.
 */
public class BluetoothAudioHelper {
    private static final BluetoothAudioHelper INSTANCE = new BluetoothAudioHelper();

    private BluetoothAudioHelper() {
    }

    public static BluetoothAudioHelper getInstance() {
        return INSTANCE;
    }
}

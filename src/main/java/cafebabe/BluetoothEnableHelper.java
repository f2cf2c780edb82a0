package cafebabe;

/**
 * Handles the result of the request to turn Bluetooth on (request code 1234) for the main page.
 */
public class BluetoothEnableHelper {
    private static final BluetoothEnableHelper INSTANCE = new BluetoothEnableHelper();

    private BluetoothEnableHelper() {
    }

    public static BluetoothEnableHelper getInstance() {
        return INSTANCE;
    }
}

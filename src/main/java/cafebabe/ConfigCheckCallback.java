package cafebabe;

/**
 * Told whether the config check before a BLE register passed.
 */
public interface ConfigCheckCallback {
    void onConfigChecked(boolean success);
}

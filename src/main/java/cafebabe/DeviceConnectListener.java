package cafebabe;

/**
 * Callbacks for the steps of a device connection attempt.
 */
public interface DeviceConnectListener {
    void onStart();

    void onError(String message);

    void onResult(String message);

    void onCancel();

    void onFinish();
}

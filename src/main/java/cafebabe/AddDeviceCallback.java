package cafebabe;

/**
 * Progress and result of adding a device.
 */
public interface AddDeviceCallback {
    void onSuccess(Object result);

    void onFailure(Object error);

    /**
     * @param status the step the adding has reached
     */
    void onStatus(int status);
}

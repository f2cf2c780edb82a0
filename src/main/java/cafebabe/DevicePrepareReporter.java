package cafebabe;

/**
 * The prepare callback a camera page reports a player status through (9001: the player could not
 * be prepared), with the message and a JSON text naming the device.
 */
public interface DevicePrepareReporter extends PrepareCallback {
    void reportStatus(int status, String message, String json);
}

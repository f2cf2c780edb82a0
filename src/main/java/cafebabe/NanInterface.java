package cafebabe;

/**
 * The phone's NAN (Wi-Fi Aware) service as the device-add flows hold it; the only one in use is
 * the soft-net NAN manager, which the callers cast to.
 */
public interface NanInterface {
    void init(NanEventCallback callback);

    void disconnect();

    boolean isAttached();
}

package cafebabe;

/**
 * Told how a device task ends, and of its steps on the way.
 */
public interface BaseListener {
    void onSuccess(Object result);

    void onFailure(Object error);

    void onStatus(int status);
}

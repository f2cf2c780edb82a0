package cafebabe;

/**
 * Told how a request ended: its result code (0 for success) and message.
 */
@FunctionalInterface
public interface ServiceBindCallback {
    void onResult(int errorCode, String errorMessage);
}

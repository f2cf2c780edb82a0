package cafebabe;

/**
 * Told how a security operation (such as opening the trust circle) ended: a code, a message and
 * optional data.
 */
public interface OperationCallback2 {
    void onSuccess(int code, String message, Object data);

    void onFailed(int code, String message, Object data);
}

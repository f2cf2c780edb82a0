package cafebabe;

/**
 * A cloud request's answer handler that keeps the caller's callback and how many retries are left;
 * subclasses turn the answer into the callback's result.
 */
public abstract class BaseRequestTask implements NetworkRequestCallback {
    public final BaseResultCallback callback;

    public final int retryCount;

    public BaseRequestTask(BaseResultCallback callback, int retryCount) {
        this.callback = callback;
        this.retryCount = retryCount;
    }

    /**
     * Hands the code and message to the caller's callback, if there is one.
     */
    public void notifyResult(int errorCode, String message) {
        if (callback == null) {
            AppLogger.warn(true, "BaseRequestTask", "callback is null");
            return;
        }
        callback.onResult(errorCode, message, null);
    }
}

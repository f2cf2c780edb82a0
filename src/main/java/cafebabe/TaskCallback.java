/*
 * Callback for a background task's result value, cancellation, or failing exception.
 */
package cafebabe;

/**
 * 子线程任务的结果回调
 */
public interface TaskCallback {
    void onSuccess(Object result);

    void onCancel();

    void onFailure(Exception exception);
}

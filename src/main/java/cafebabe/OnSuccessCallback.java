package cafebabe;

/**
 * Hears the successful result of a task.
 */
public interface OnSuccessCallback<T> {
    void onSuccess(T result);
}

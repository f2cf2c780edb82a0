package cafebabe;

/**
 * Hears the result of an HmsTask that succeeded.
 */
public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}

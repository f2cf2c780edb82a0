package cafebabe;

/**
 * Hears that an HmsTask has ended, whether it succeeded or failed.
 */
public interface CompleteListener<TResult> {
    void onComplete(HmsTask<TResult> task);
}

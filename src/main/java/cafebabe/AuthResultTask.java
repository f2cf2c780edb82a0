package cafebabe;

/**
 * The outcome of a sign-in: whether it succeeded, and its result when it did.
 */
public interface AuthResultTask<TResult> {
    boolean isSuccessful();

    TResult getResult();
}

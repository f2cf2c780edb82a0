package cafebabe;

/**
 * Hears the exception of an HmsTask that failed.
 */
public interface FailureListener {
    void onFailure(Exception e);
}

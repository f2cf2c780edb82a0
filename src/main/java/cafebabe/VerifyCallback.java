package cafebabe;

/**
 * Told when a web page's server certificate fails the app's own check.
 */
public interface VerifyCallback {
    void onVerifyFailed();
}

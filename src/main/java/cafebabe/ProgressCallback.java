/*
 * Listener with start and stop notifications plus text messages.
 */
package cafebabe;

/**
 * Listen callback
 */
public interface ProgressCallback {
    void onMessage(String msg);
    void onStart();
    void onStop();
}

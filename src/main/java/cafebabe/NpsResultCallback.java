/*
 * Callback pair that reports success, or failure with an integer error code.
 */
package cafebabe;

public interface NpsResultCallback {
    void onFailure(int errorCode);

    void onSuccess();
}

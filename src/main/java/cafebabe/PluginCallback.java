/*
 * Declares a two-outcome callback with argument-free success and failure notifications.
 */
package cafebabe;

public interface PluginCallback {
    void onFailure();

    void onSuccess();
}

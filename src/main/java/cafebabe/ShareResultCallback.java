package cafebabe;

/**
 * Told how a share ended. Only success is required; an implementer takes the other outcomes it
 * cares about.
 */
public interface ShareResultCallback {
    void onSuccess();

    default void onFail() {
    }

    default void onFailure() {
    }

    default void onCancel() {
    }
}

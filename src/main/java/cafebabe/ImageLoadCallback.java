package cafebabe;

/**
 * Told whether an image finished loading into its view.
 */
public interface ImageLoadCallback {
    void onSuccess();

    void onError(Exception error);
}

package cafebabe;

/**
 * Told of an error of a FAQ request: the kind of request and the error code.
 */
public interface FaqErrorCallback {
    void onLoadError(int type, int errorCode);
}

package cafebabe;

/**
 * The outcome of a print that the core service runs for a client with the print app.
 */
public interface PrintCallback {
    void onFailure(int errCode, Object obj);

    void onSuccess(int errCode, Object obj);
}

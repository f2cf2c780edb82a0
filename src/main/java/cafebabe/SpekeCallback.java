package cafebabe;

/**
 * The result of a SPEKE key negotiation with a device being added: success with its status and
 * data, or failure with an error code.
 */
public interface SpekeCallback {
    void onSuccess(int status, Object object);

    void onFailure(int errorCode);
}

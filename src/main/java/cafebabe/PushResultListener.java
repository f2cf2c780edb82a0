package cafebabe;

/**
 * Told the result of a push token request: the error code (0 on success) and the token.
 */
public interface PushResultListener {
    void onPushResult(int errCode, String pushToken);
}

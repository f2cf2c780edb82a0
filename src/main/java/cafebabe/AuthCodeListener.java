package cafebabe;

/**
 * Receives the auth code a third-party account provider hands back.
 */
public interface AuthCodeListener {
    void onSubmit(String authCode);
}

package cafebabe;

/**
 * Handles one API a plugin or page calls by name; the result goes back through the callback.
 */
public interface ApiHandler {
    /**
     * @param action the API called
     * @param params its parameters as JSON
     * @param callback receives the result
     */
    void handle(String action, String params, RemoteCallback callback);
}

package app.navigation;

/**
 * The client side of a service bind.
 */
public class ServiceClient {
    /**
     * Told the result of a bind request: its code and message.
     */
    public abstract static class ResultCallback {
        public abstract void onResult(int code, String message);
    }
}

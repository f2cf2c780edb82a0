package cafebabe;

/**
 * Holds the callback the Application leaves for the app's exit.
 */
public class GlobalCallbackHolder {
    public Runnable callback;

    /**
     * The one holder.
     */
    public static class Holder {
        public static final GlobalCallbackHolder INSTANCE = new GlobalCallbackHolder();
    }
}

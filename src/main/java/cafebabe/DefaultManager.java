package cafebabe;

public class DefaultManager extends HiCarRequestHandler {
    public static DefaultManager instance;

    /**
     * getInstance
     *
     * @return the shared DefaultManager
     */
    public static synchronized DefaultManager getInstance() {
        // The method lock and the inner class lock are the same monitor, so exactly one instance
        // is created.
        DefaultManager autoLock;
        synchronized (DefaultManager.class) {
            if (instance == null) {
                instance = new DefaultManager();
            }
            autoLock = instance;
        }
        return autoLock;
    }
}

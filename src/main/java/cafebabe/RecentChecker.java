package cafebabe;

public class RecentChecker {
    public static final Object LOCK = new Object();
    /**
     * Same double-checked lazy singleton as MessageCenterManager.
     */
    public static volatile RecentChecker instance;

    public static RecentChecker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RecentChecker();
                }
            }
        }
        return instance;
    }

    public boolean isRecent() {
        // The last add is recent within 20000 ms of the time LastSsidCache.startMonitor recorded.
        return LastSsidCache.getInstance().isValidTime();
    }
}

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
        // Subtracting 0 gives the raw epoch time, which is far above 20000 ms, so this always
        // returns false.
        return System.currentTimeMillis() - 0L < 20000L;
    }
}

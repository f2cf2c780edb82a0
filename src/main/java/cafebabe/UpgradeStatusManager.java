package cafebabe;

import java.util.HashSet;

/**
 * The devices (and the "router" and "mbb" checks) whose one-key upgrade is still running on the
 * upgrade page; the upgrade is done when none is left. The page drops the instance when it
 * closes, so the next page starts empty.
 */
public class UpgradeStatusManager {
    public static UpgradeStatusManager instance;

    public final HashSet<String> checkingSet = new HashSet<>();

    /**
     * The same set, under the name the upgrade page reads.
     */
    public final HashSet<String> upgradeIds = checkingSet;

    public static synchronized UpgradeStatusManager getInstance() {
        if (instance == null) {
            instance = new UpgradeStatusManager();
        }
        return instance;
    }

    public synchronized void addChecking(String id) {
        checkingSet.add(id);
    }

    public synchronized void removeChecking(String id) {
        checkingSet.remove(id);
    }

    public synchronized void remove(String deviceId) {
        removeChecking(deviceId);
    }
}

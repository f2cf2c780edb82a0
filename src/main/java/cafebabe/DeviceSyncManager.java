package cafebabe;

/**
 * Keeps the locally managed (interconnect, bluetooth) devices in line with the system device
 * profile: a sync reads the profile devices and updates the local device table. One sync runs at a
 * time; a request that comes while one runs is done once more afterwards.
 */
public final class DeviceSyncManager {
    private static final String TAG = "DeviceSyncManager";

    private static final DeviceSyncManager INSTANCE = new DeviceSyncManager();

    public volatile boolean isSyncing;

    private volatile boolean isPending;

    private volatile boolean hasSynced;

    private volatile int logoutCount;

    private DeviceSyncManager() {
    }

    public static DeviceSyncManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a sync for the given reason, or queues one if a sync is running.
     */
    public synchronized void startSync(String reason) {
        AppLogger.logInfo(true, TAG, "startSync, reason = ", reason, ", isSyncing = ", isSyncing);
        if (isSyncing) {
            isPending = true;
            return;
        }
        isSyncing = true;
        ThreadHelper.getInstance().executeInBackground(this::runSync);
    }

    /**
     * A stage of the start (home data loaded...) was reached: the first sync after it runs now.
     */
    public void notifyStage(String stage) {
        AppLogger.logInfo(true, TAG, "notifyStage, stage = ", stage, ", hasSynced = ", hasSynced);
        if (!hasSynced) {
            startSync(stage);
        }
    }

    /**
     * The account left: a queued sync is dropped and the next stage syncs again.
     */
    public synchronized void logout(String reason) {
        AppLogger.logInfo(true, TAG, "logout, reason = ", reason);
        isPending = false;
        hasSynced = false;
        logoutCount++;
    }

    private void runSync() {
        int logoutSeen = logoutCount;
        ProfileDeviceManager manager = ProfileDeviceManager.getInstance();
        if (manager.isSdkAtLeastN()) {
            manager.syncDevicesFromProfile();
        }
        boolean isAgain;
        synchronized (this) {
            if (logoutSeen == logoutCount) {
                hasSynced = true;
            }
            isAgain = isPending;
            isPending = false;
            isSyncing = isAgain;
        }
        if (isAgain) {
            runSync();
        }
    }
}

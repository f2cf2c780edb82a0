package cafebabe;

/**
 * Remembers the SSID or MAC of the device added last, for 20 s after the add (the window that
 * RecentChecker checks), so that scans do not offer that device again at once.
 */
public class LastSsidCache {
    private static final long VALID_TIME_MS = 20000L;

    private static final LastSsidCache INSTANCE = new LastSsidCache();

    public static volatile String lastSsid;

    private static volatile String sMac;

    private static volatile long sStartTime;

    public static LastSsidCache getInstance() {
        return INSTANCE;
    }

    public static void setMac(String mac) {
        sMac = mac;
    }

    public static String getMac() {
        return sMac;
    }

    public static void startMonitor() {
        sStartTime = System.currentTimeMillis();
    }

    public boolean isValidTime() {
        return sStartTime != 0L && System.currentTimeMillis() - sStartTime < VALID_TIME_MS;
    }
}

package cafebabe;

/**
 * Log lines of the nearby (BLE) service code: info level of the app's logger.
 */
public final class NearbyLog {
    private NearbyLog() {
    }

    public static void log(String tag, String msg) {
        AppLogger.info(true, tag, msg);
    }
}

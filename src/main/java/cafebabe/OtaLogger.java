package cafebabe;

/**
 * Log lines of the earbuds' OTA and survey code: info level of the app's logger.
 */
public final class OtaLogger {
    private OtaLogger() {
    }

    public static void log(String tag, String msg) {
        Logger3.info(true, tag, msg);
    }
}

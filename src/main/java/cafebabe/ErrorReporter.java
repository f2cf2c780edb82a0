package cafebabe;

/**
 * Logs messages of the push and tiny-data code through {@link Logger3} under one tag.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void log(String msg) {
        Logger3.info(false, TAG, msg);
    }

    public static void logInfo(String msg) {
        Logger3.info(false, TAG, msg);
    }

    public static void logDebug(String msg) {
        Logger3.debug(false, TAG, msg);
    }

    public static void logDebugMsg(String msg) {
        Logger3.debug(false, TAG, msg);
    }

    public static void logWarn(String msg) {
        Logger3.warn(false, TAG, msg);
    }

    public static void logWarning(String msg) {
        Logger3.warn(false, TAG, msg);
    }

    public static void logError(String msg) {
        Logger3.error(false, TAG, msg);
    }

    public static void logError(String msg, Throwable throwable) {
        Logger3.error(false, TAG, msg, throwable == null ? "" : throwable.getClass().getSimpleName());
    }

    public static void logException(Throwable throwable) {
        Logger3.error(false, TAG, throwable == null ? "" : throwable.getClass().getSimpleName());
    }

    public static void report(String msg) {
        Logger3.warn(false, TAG, msg);
    }

    public static void report(String tag, String msg) {
        Logger3.warn(false, tag, msg);
    }

    public static void report(Throwable throwable) {
        logException(throwable);
    }
}

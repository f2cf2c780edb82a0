package cafebabe;

/**
 * Logs the errors of a payment call by their category and name (for example "biz" /
 * "SaveTradeTokenError").
 */
public class BizLogger {
    private static final String TAG = "BizLogger";

    public static void logException(PayContext payContext, String category, String name, Throwable throwable) {
        String cause = throwable == null ? "" : throwable.getClass().getSimpleName();
        AppLogger.logError(false, TAG, category + "|" + name + "|" + cause + (payContext == null ? " (no call)" : ""));
    }
}

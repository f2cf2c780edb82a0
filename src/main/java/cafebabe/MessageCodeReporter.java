package cafebabe;

/**
 * The log lines and step results of the cloud requests of a device registration, by message
 * code; AddDeviceStatistics keeps them.
 */
public final class MessageCodeReporter {
    private MessageCodeReporter() {
    }

    public static void logError(boolean toFile, String tag, Integer errorCode, Object... msgs) {
        AddDeviceStatistics.logFailure(toFile, tag, errorCode, msgs);
    }

    public static void logInfo(boolean toFile, String tag, Object... msgs) {
        AddDeviceStatistics.logSuccess(toFile, tag, msgs);
    }

    public static void reportResult(long messageCode, long resultCode) {
        AddDeviceStatistics.report(messageCode, resultCode);
    }
}

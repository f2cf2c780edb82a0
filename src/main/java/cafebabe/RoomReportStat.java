package cafebabe;

/**
 * Writes the outcome of a numbered request (its message number) to the log, the way
 * RequestGuard reports request results: the start of a device control and each result.
 */
public class RoomReportStat {
    private static final String TAG = "RoomReportStat";

    public static void report(Long msgno, long result) {
        AppLogger.info(true, TAG, "msgno=", msgno, " result=", Long.valueOf(result));
    }

    public static void recordStart(long msgno, String productId, long value) {
        AppLogger.info(true, TAG, "msgno=", Long.valueOf(msgno), " start, productId=", productId, " value=",
            Long.valueOf(value));
    }
}

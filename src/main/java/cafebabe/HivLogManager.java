package cafebabe;

/**
 * The app's own (HiV) log: its buffered lines are written to the log file that the log upload
 * collects from the log directory.
 */
public class HivLogManager {
    private static final HivLogManager INSTANCE = new HivLogManager();

    public static HivLogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the buffered log lines to the log file now.
     */
    public void flush() {
        LogFiles.flushLog();
    }

    /**
     * Readies the logs for the upload: the buffered lines go to the log file first.
     */
    public void uploadLogs() {
        flush();
    }
}

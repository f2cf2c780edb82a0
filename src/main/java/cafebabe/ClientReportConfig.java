package cafebabe;

/**
 * How the push client keeps its reports: whether message events and performance (traffic)
 * records are recorded, and how large a report file may grow. Both are off until the app hands
 * its own configuration to {@link ListUtil2#initClientReport}.
 */
public class ClientReportConfig {
    public boolean messageReportEnabled;

    public boolean exposureReportEnabled;

    /**
     * 1 MB.
     */
    public long maxFileSize = 1024L * 1024L;
}

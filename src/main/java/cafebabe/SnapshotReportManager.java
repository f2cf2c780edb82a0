package cafebabe;

/**
 * Owner of the device snapshot report tasks; ReportTask is built with it but keeps nothing of it.
 */
public class SnapshotReportManager {
}

package cafebabe;

/**
 * Receives the cloud's answer to a location report.
 */
public interface FuzzyLocationCallback {
    void onReportResult(String reportResult);
}

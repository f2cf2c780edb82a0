package cafebabe;

/**
 * The header sent with each BI event collected for another part of the app.
 */
public class BiReportHeader {
    /**
     * The app's anonymous device id.
     */
    public String safeId;
}

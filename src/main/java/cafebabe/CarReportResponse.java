package cafebabe;

/**
 * The car service's reply to a car report request (e.g. "cancelListenCarReport"): its error code,
 * as BundleCallbackAdapter reads it from the reply bundle.
 */
public class CarReportResponse {
    public int errorCode;
}

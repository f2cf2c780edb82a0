package cafebabe;

/**
 * Result of the second upload of the user's log collection choice: success stores the choice as
 * synced; a second failure keeps it and marks it pending, so it is uploaded on the next chance.
 */
public class LogCollectionRetryTask implements NetworkRequestCallback {
    private static final String TAG = "LogCollectionRetryTask";

    public final String propertyStatus;

    public LogCollectionRetryTask(String propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AgreementConfig.setLogCollection(propertyStatus);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "upload log collection failed again ", statusCode);
        AgreementConfig.setLogCollection(propertyStatus);
        AgreementConfig.setLogCollectionPending(true);
    }
}

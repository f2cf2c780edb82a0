package cafebabe;

/**
 * "clearMeetimePrivacyData": the video call plugin withdraws the user's signed video call terms:
 * the cloud's sign record is cleared and so the terms are asked again.
 */
public class MeetimePrivacyClearHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        GdprManager.getInstance().clearCloudRecord("terms_meettime");
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}

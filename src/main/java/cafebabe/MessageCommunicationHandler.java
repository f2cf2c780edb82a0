package cafebabe;

public class MessageCommunicationHandler implements ApiHandler {
    @Override
    public void handle(String str, String str2, RemoteCallback remoteCallback) {
        int i;
        String cloudConfigString = HmsAuthHelper.getCloudConfigString(str2, "messageName");
        String cloudConfigString2 = HmsAuthHelper.getCloudConfigString(str2, "messageData");
        boolean isKnownMessage = true;
        Object[] objArr = {"messageCommunication=", cloudConfigString};
        Logger3.info(true, "MessageComm", objArr);
        // Switching on a null String throws NullPointerException, so a missing messageName is not
        // handled here.
        switch (cloudConfigString) {
            case "hilink_guide_fail":
                i = 2;
                break;
            case "hilink_mbb_guide_complete":
                i = 1;
                break;
            case "save_home_mbb_card":
                i = 3;
                break;
            case "hilink_home_guide_save_configuration":
                i = 0;
                break;
            default:
                i = -1;
                break;
        }
        if (!(i == 0 || i == 1 || i == 2 || i == 3)) {
            isKnownMessage = false;
        }
        if (isKnownMessage) {
            // The callback is never invoked on success.
            EventBus.dispatch(new EventBus.Event2(cloudConfigString, cloudConfigString2));
        } else {
            HmsAuthHelper.processCallbackError(remoteCallback, -1004, "operation failure");
        }
    }
}

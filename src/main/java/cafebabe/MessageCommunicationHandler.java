/*
 * Forwards one of four known message names to the event bus as an event whose data is the
 * messageData string, both read from params through HmsAuthHelper; any other name is reported to
 * the callback as -1004, "operation failure". On success the callback is not called.
 */
package cafebabe;

public class MessageCommunicationHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        int messageType;
        String messageName = HmsAuthHelper.getCloudConfigString(params, "messageName");
        String messageData = HmsAuthHelper.getCloudConfigString(params, "messageData");
        boolean isKnownMessage = true;
        AppLogger.info(true, "MessageComm", new Object[]{"messageCommunication=", messageName});
        switch (messageName) {
            case "hilink_guide_fail":
                messageType = 2;
                break;
            case "hilink_mbb_guide_complete":
                messageType = 1;
                break;
            case "save_home_mbb_card":
                messageType = 3;
                break;
            case "hilink_home_guide_save_configuration":
                messageType = 0;
                break;
            default:
                messageType = -1;
                break;
        }
        // The numbers serve only to tell known names from unknown ones; the dispatched event is
        // named by messageName itself, so save_home_mbb_card maps to 3 and is posted under that
        // name.
        if (!(messageType == 0 || messageType == 1 || messageType == 2 || messageType == 3)) {
            isKnownMessage = false;
        }
        if (isKnownMessage) {
            EventBus.dispatch(new EventBus.Event2(messageName, messageData));
        } else {
            HmsAuthHelper.processCallbackError(remoteCallback, -1004, "operation failure");
        }
    }
}

package cafebabe;

/**
 * The message list requests of the message center pages: a page of messages of a type (all
 * types when none), whatever their read state.
 */
public final class MessageParser {
    private MessageParser() {
    }

    public static void requestMessageList(String type, String pageIndex, boolean showProgress,
        ResultCallback2 callback) {
        MessageCenterManager.getInstance().getMessageListInfo(type, "", pageIndex, callback);
    }

    public static void getMessageList(String type, String pageIndex, boolean needLoading, ResultCallback2 callback) {
        requestMessageList(type, pageIndex, needLoading, callback);
    }
}

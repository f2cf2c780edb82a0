package cafebabe;

/**
 * Answer of an HLC message detail request: handed on unchanged to the caller's callback.
 */
public class MessageDetailCallback implements ResultCallback2 {
    public final HlcReportManager manager;

    public final ResultCallback2 callback;

    public MessageDetailCallback(HlcReportManager manager, ResultCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        Logger2.info(true, "ed5", new Object[] {"message detail result: ", Integer.valueOf(errorCode)});
        callback.onResult(errorCode, message, data);
    }
}

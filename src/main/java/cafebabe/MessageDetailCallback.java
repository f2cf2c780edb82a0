package cafebabe;

/**
 * Answer of an HLC message detail request: handed on unchanged to the caller's callback.
 */
public class MessageDetailCallback implements BaseResultCallback {
    public final HlcReportManager manager;

    public final BaseResultCallback callback;

    public MessageDetailCallback(HlcReportManager manager, BaseResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        Logger2.info(true, "ed5", new Object[] {"message detail result: ", Integer.valueOf(errorCode)});
        callback.onResult(errorCode, message, data);
    }
}

package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the main page's register code request: posts "hms_get_register_code_suc" or
 * "hms_get_register_code_fail", which the main page's event handler answers.
 */
public class GetSessionCallback implements BaseResultCallback {
    public final MainHandleProcess.ProcessHandler handler;

    private final String eventPrefix;

    public GetSessionCallback(MainHandleProcess.ProcessHandler handler) {
        this(handler, "hms_get_register_code");
    }

    /**
     * A result that posts the event of the prefix with "_suc" or "_fail".
     */
    protected GetSessionCallback(MainHandleProcess.ProcessHandler handler, String eventPrefix) {
        this.handler = handler;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, "o04", eventPrefix, " result ", errorCode);
        SharedHelpers.postNewEvent(eventPrefix + (errorCode == 0 ? "_suc" : "_fail"));
    }
}

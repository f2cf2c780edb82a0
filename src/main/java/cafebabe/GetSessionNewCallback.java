package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the main page's session request: posts "hms_get_session_suc" or
 * "hms_get_session_fail", which the main page's event handler answers.
 */
public class GetSessionNewCallback implements ResultCallback2 {
    public final MainHandleProcess.ProcessHandler handler;

    public GetSessionNewCallback(MainHandleProcess.ProcessHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger3.info(true, "o04", "get session result ", errorCode);
        SharedHelpers.postNewEvent(errorCode == 0 ? "hms_get_session_suc" : "hms_get_session_fail");
    }
}

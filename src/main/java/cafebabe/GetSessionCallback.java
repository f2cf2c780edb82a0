package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the main page's register code request: posts "hms_get_register_code_suc" or
 * "hms_get_register_code_fail", which the main page's event handler answers.
 */
public class GetSessionCallback implements ResultCallback2 {
    public final MainHandleProcess.ProcessHandler handler;

    public GetSessionCallback(MainHandleProcess.ProcessHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger3.info(true, "o04", "get register code result ", errorCode);
        SharedHelpers.postNewEvent(errorCode == 0 ? "hms_get_register_code_suc" : "hms_get_register_code_fail");
    }
}

package cafebabe;

/**
 * Result of the main page's session request: posts "hms_get_session_suc" or
 * "hms_get_session_fail", which the main page's event handler answers.
 */
public class GetSessionNewCallback extends GetSessionCallback {
    public GetSessionNewCallback(MainHandleProcess.ProcessHandler handler) {
        super(handler, "hms_get_session");
    }
}

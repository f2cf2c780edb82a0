package cafebabe;

/**
 * Result of binding the newly created home to the account for the pending device id: success
 * posts "check_devid_valid_success" (the main page then loads the home's devices), failure posts
 * "check_devid_valid_fail".
 */
public class HomeCreateCallback implements BaseResultCallback {
    public final MainEventHandler presenter;

    public HomeCreateCallback(MainEventHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "m25", "checkDevIdValidAndBindHomeToUid errorCode = ", errorCode);
        StringUtils2.postNewEvent(errorCode == 0 ? "check_devid_valid_success" : "check_devid_valid_fail");
    }
}

package cafebabe;

/**
 * Answer of the version request AppPluginManager makes once after a plugin failed verification: it
 * is logged, and the manager's handler gets message 1010, which allows the next such request.
 */
public class VersionReplyCallback implements BaseResultCallback {
    private final AppPluginManager manager;

    public VersionReplyCallback(AppPluginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.logInfo(true, "i90", "replyGetVersion result: ", errorCode, " ", msg);
        if (manager != null && manager.handler != null) {
            manager.handler.sendEmptyMessage(1010);
        }
    }
}

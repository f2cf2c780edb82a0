package cafebabe;

import androidx.annotation.Nullable;

/**
 * Answer of the message list request the waiting page makes for a message center push once the
 * user is signed in: on success the answer goes on to the message page jump, any failure is handed
 * to the page's callback as it came.
 */
public class ServiceDataCallback implements BaseResultCallback {
    private final LauncherDataHandler handler;
    private final BaseResultCallback callback;

    public ServiceDataCallback(LauncherDataHandler handler, BaseResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger2.info(true, "ne3", "handleDataAssistantMessage errorCode = ", errorCode);
        if (errorCode != 0) {
            handler.notifyResult(errorCode, message, callback);
            return;
        }
        LauncherDataHandler.jumpToMessageActivity(handler, data, callback, 0);
    }
}

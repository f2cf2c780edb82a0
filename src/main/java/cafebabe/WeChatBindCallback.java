package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of binding the WeChat account with the code WeChat returned: success marks the account
 * as authorized and closes the waiting dialog, a failure reports the auth as failed.
 */
public class WeChatBindCallback implements BaseResultCallback {
    private final WeChatAuthManager manager;

    public WeChatBindCallback(WeChatAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, "uq5", new Object[]{"bind WeChat onResult errorCode = ", Integer.valueOf(errorCode)});
        if (errorCode != 0) {
            manager.notifyAuthFailed();
            return;
        }
        manager.mIsAuthorized = true;
        WeChatAuthManager.sHandler.sendEmptyMessage(1);
    }
}

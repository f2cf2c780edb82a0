package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * 发送授权消息的结果回调 (SecurityShareManager.sendAuthMsg), twin of SecurityShareHashCallback: a
 * failed send ends the authorization session, so the manager's data is cleared; success only logs.
 */
public class SendManagerCallback implements OperationCallback2 {
    private static final String LOG_TAG = "SecurityShareManager";

    public final SecurityShareManager shareController;

    public SendManagerCallback(SecurityShareManager securityShareManager) {
        this.shareController = securityShareManager;
    }

    @Override
    public void onSuccess(int operate, String message, Object data) {
        Log.debug(true, LOG_TAG, "send auth msg success");
    }

    @Override
    public void onFailed(int operate, String errorMessage, Object data) {
        Log.error(true, LOG_TAG, "send auth msg fail code =", operate);
        this.shareController.resetData();
    }
}

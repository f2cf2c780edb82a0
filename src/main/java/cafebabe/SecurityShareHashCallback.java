/*
 * Result callback for sending a hashed user id. Success is only logged; a failure logs the operate
 * code and clears the SecurityShareManager's data through resetData.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * 发送用户ID哈希值的结果回调
 *
 */
public class SecurityShareHashCallback implements OperationCallback2 {
    private static final String LOG_TAG = "SecurityShareManager";

    public final SecurityShareManager shareController;

    public SecurityShareHashCallback(SecurityShareManager securityShareManager) {
        this.shareController = securityShareManager;
    }

    @Override
    public void onSuccess(int operate, String message, Object data) {
        Log.debug(true, LOG_TAG, "send hash userId success");
    }

    @Override
    public void onFailed(int operate, String errorMessage, Object data) {
        Log.error(true, LOG_TAG, "send hash userId fail code =", operate);
        // Clearing the manager's data on failure is the only effect this callback has beyond
        // logging.
        this.shareController.resetData();
    }
}

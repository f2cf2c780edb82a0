/*
 * Reports the result of an invite-info query for one house to a BaseResultCallback, and does
 * nothing if that callback is null. A failure with code 0 or -2 re-issues the query through
 * EventDispatcher3 while retries remain. Any other failure, or one with no retries left, reaches
 * the callback as "Error" with its code.
 */
package cafebabe;

/**
 * 功能描述 查询邀请信息
 *
 */
public class HouseWechatInviteInfoCallback implements NetworkRequestCallback {

    public BaseResultCallback callback;

    /**
     * Each re-query receives this value minus one, and a value of zero or less stops retrying.
     */
    public int retryCount;

    public String houseId;

    public HouseWechatInviteInfoCallback(BaseResultCallback callback, int retryCount, String houseId) {
        this.callback = callback;
        this.retryCount = retryCount;
        this.houseId = houseId;
    }

    @Override
    public void onRequestFailure(int code, Object result) {
        BaseResultCallback resultCallback = this.callback;
        if (resultCallback == null) {
            return;
        }
        AppLogger.warn(true, "y54", "queryHouseWechatInviteInfo onRequestFailure, statusCode = ", Integer.valueOf(code));
        // A code of 0 is turned into -2, so it can be retried and is never passed on as the
        // success code 0.
        if (code == 0) {
            code = -2;
        }
        if (code == -2 && this.retryCount > 0) {
            EventDispatcher3.queryInviteInfo(resultCallback, this.retryCount - 1, this.houseId);
            return;
        }
        this.callback.onResult(code, "Error", result);
    }

    @Override
    public void onRequestSuccess(int statusCode, Object msg) {
        BaseResultCallback resultCallback = this.callback;
        if (resultCallback == null) {
            return;
        }
        // A status such as 204, or a 200 with a null body, is passed on unchanged as "Error".
        if (statusCode != 200 || msg == null) {
            AppLogger.warn(true, "y54", "queryHouseWechatInviteInfo fail, statusCode = ", Integer.valueOf(statusCode));
            resultCallback.onResult(statusCode, "Error", msg);
            return;
        }
        resultCallback.onResult(0, "OK", msg);
    }
}

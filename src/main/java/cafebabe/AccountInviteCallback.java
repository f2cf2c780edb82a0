/*
 * Handles the reply to an account-invite request and reports it to a BaseResultCallback. Some
 * failures are retried by calling HouseMemberHelper.dealAccountInvite again with the same params
 * and account and one less retry. Nothing happens, not even logging, when the callback is null. A
 * successful reply is reported before an InviteRetryTask built from this object is queued on
 * BackgroundTaskExecutor.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * 处理账号邀请的请求回调
 *
 */
public class AccountInviteCallback implements NetworkRequestCallback {
    private static final String TAG = "u54";

    /**
     * 回调
     */
    public BaseResultCallback callback;

    /**
     * 重试次数
     */
    public int retryCount;

    /**
     * 请求参数
     */
    public JSONObject params;

    /**
     * 请求附带的账号信息
     */
    public String inviteAccount;

    public AccountInviteCallback(BaseResultCallback resultCallback2, int i, JSONObject jSONObject, String str) {
        this.callback = resultCallback2;
        this.retryCount = i;
        this.params = jSONObject;
        this.inviteAccount = str;
    }

    @Override
    public void onRequestFailure(int i, Object obj) {
        int i2 = -2;
        if (this.callback == null) {
            return;
        }
        AppLogger.warn(true, TAG, new Object[]{"houseMemberDealAccountInvite onRequestFailure, statusCode = ", Integer.valueOf(i)});
        // A status of 0 is reported as -2, and only -2 is retried while retryCount is above zero.
        // For example, retryCount 1 with status 0 retries with 0, and the next 0 then reports -2;
        // status 500 reports 500 at once.
        if (i != 0) {
            i2 = i;
        }
        if (i2 != -2 || this.retryCount <= 0) {
            this.callback.onResult(i2, "Error", obj);
            return;
        }
        HouseMemberHelper.dealAccountInvite(this.callback, this.retryCount - 1, this.params, this.inviteAccount);
    }

    @Override
    public void onRequestSuccess(int i, Object obj) {
        if (this.callback == null) {
            return;
        }
        // Only status 200 with a non-null body counts as success, and it is reported as code 0.
        if (i != 200 || obj == null) {
            AppLogger.warn(true, TAG, new Object[]{"houseMemberDealAccountInvite fail, statusCode = ", Integer.valueOf(i)});
            this.callback.onResult(i, "Error", obj);
            return;
        }
        this.callback.onResult(0, "OK", obj);
        BackgroundTaskExecutor.execute(new InviteRetryTask(this));
    }

    public static String getLogTag() {
        return TAG;
    }
}

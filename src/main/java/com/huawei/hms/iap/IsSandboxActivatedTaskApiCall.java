/*
 * Turns the service's reply to a sandbox-status request into the caller's task outcome. doExecute
 * runs once the call returns. A missing error code fails the task at once. Otherwise the exit is
 * reported to analytics, and the JSON body is either copied field by field into an
 * IsSandboxActivatedResult or turned into an IapApiException. Each path completes the task once,
 * with either a result or an exception.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsSandboxActivatedResponse;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class IsSandboxActivatedTaskApiCall extends TaskApiCall {
    public IsSandboxActivatedTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    /**
     * Overrides the inherited minimum with a fixed 40002300 for every call of this type.
     */
    @Override
    public final int getMinApkVersion() {
        return 40002300;
    }

    @Override
    public final void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String json, Callback2 callback) {
        BaseHmsClient client = (IapHmsClient) anyClient;
        // This check must come before reportExit, which reads codes from responseErrorCode and
        // could not run on null. With no code or reason to hand, the task fails with a bare
        // Status(1).
        if (responseErrorCode == null) {
            IapApiException exception = new IapApiException(new Status(1));
            callback.task.setException(exception);
            return;
        }
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 50001300);
        // A null or empty body fails the task even when the error code is 0, because there is
        // nothing to parse.
        if (TextUtils.isEmpty(json)) {
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        } else if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("IsSandboxActivatedTaskApiCall", "onResult, success");
            IsSandboxActivatedResponse response = new IsSandboxActivatedResponse();
            JsonUtil.jsonToEntity(json, response);
            IsSandboxActivatedResult isSandboxActivatedResult = new IsSandboxActivatedResult();
            isSandboxActivatedResult.setReturnCode(response.getReturnCode());
            isSandboxActivatedResult.setErrMsg(response.getErrMsg());
            isSandboxActivatedResult.setIsSandboxUser(response.getIsSandboxUser());
            isSandboxActivatedResult.setIsSandboxApk(response.getIsSandboxApk());
            isSandboxActivatedResult.setVersionInApk(response.getVersionInApk());
            isSandboxActivatedResult.setVersionFrMarket(response.getVersionFrMarket());
            // The status is built from the status code, not the error code (which is 0 on this
            // branch), paired with the error reason.
            isSandboxActivatedResult.setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason()));
            callback.task.setResult(isSandboxActivatedResult);
        } else {
            HMSLog.i("IsSandboxActivatedTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        }
    }
}

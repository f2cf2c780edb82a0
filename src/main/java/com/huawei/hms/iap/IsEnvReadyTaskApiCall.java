/*
 * Sends a request whose body JsonUtil builds from null, then maps the reply to an IsEnvReadyResult
 * or an IapApiException through the callback's result sink. getStatus turns the header into a
 * Status and attaches any Intent or PendingIntent the header carries. doExecute uses it for both
 * the success and the failure outcome of a parsed reply. As in the consume call, a missing header,
 * then analytics, then an empty body are handled in that order before any parsing.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class IsEnvReadyTaskApiCall extends TaskApiCall {

    /**
     * The body comes from JsonUtil applied to null rather than from the caller, so callers pass no
     * request parameters.
     */
    public IsEnvReadyTaskApiCall(String uri, String transId) {
        super(uri, JsonUtil.createJsonString(null), transId);
    }

    /**
     * The Intent test runs before the PendingIntent test. A null parcelable fails both instanceof
     * tests and falls through to a plain code-and-reason Status. errorCode must be non-null;
     * doExecute calls this only after its null check.
     */
    public static Status getStatus(ResponseErrorCode errorCode) {
        if (errorCode.getParcelable() instanceof Intent) {
            HMSLog.i("IsEnvReadyTaskApiCall", "getStatus, getParcelable is instanceof Intent");
            Intent intent = (Intent) errorCode.getParcelable();
            return new Status(errorCode.getErrorCode(), errorCode.getErrorReason(), intent);
        } else if (errorCode.getParcelable() instanceof PendingIntent) {
            HMSLog.i("IsEnvReadyTaskApiCall", "getStatus, getParcelable is instanceof PendingIntent");
            PendingIntent pendingIntent = (PendingIntent) errorCode.getParcelable();
            return new Status(errorCode.getErrorCode(), errorCode.getErrorReason(), pendingIntent);
        } else {
            return new Status(errorCode.getErrorCode(), errorCode.getErrorReason());
        }
    }

    @Override
    public final void doExecute(AnyClient client, ResponseErrorCode responseErrorCode, String body,
            Callback2 callback) {
        BaseHmsClient baseHmsClient = (c) client;

        // A missing header fails with Status(1) and returns before reportExit, which would
        // otherwise read codes from it.
        if (responseErrorCode == null) {
            final IapApiException apiException = new IapApiException(new Status(1));
            callback.resultCallback.setResult(apiException);
            return;
        }

        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(),
                getTransactionId(), responseErrorCode.getStatusCode(),
                responseErrorCode.getErrorCode(), 50001300);

        // An empty body fails with a plain code-and-reason Status, so any Intent or PendingIntent
        // in the header is dropped on this path.
        if (TextUtils.isEmpty(body)) {
            IapApiException apiException = new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.resultCallback.setResult(apiException);
            return;
        }
        // The body is parsed before the error code is checked, though only the success branch
        // reads the parsed entity.
        com.huawei.hms.iap.entity.b isEnvReadyEntity = new com.huawei.hms.iap.entity.b();
        JsonUtil.jsonToEntity(body, isEnvReadyEntity);
        // On success the status comes from getStatus, which uses the error code (0 here) rather
        // than the header's status code.
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("IsEnvReadyTaskApiCall", "onResult, success");
            IsEnvReadyResult result = new IsEnvReadyResult();
            result.setReturnCode(isEnvReadyEntity.getReturnCode());
            result.setStatus(getStatus(responseErrorCode));
            callback.resultCallback.setResult(result);
        } else {
            HMSLog.i("IsEnvReadyTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            // The failure exception keeps any Intent or PendingIntent from the header, unlike the
            // empty-body failure above.
            IapApiException except = new IapApiException(getStatus(responseErrorCode));
            callback.resultCallback.setResult(except);
        }
    }
}

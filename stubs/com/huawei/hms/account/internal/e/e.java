// Stand-in for the HMS account call of a sign-out under its obfuscated name e (not served as a
// jar): only what this app calls.
package com.huawei.hms.account.internal.e;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

/**
 * The call of a sign-out; an answer without an error ends it, else it fails with the error.
 */
public class e extends TaskApiCall<BaseHmsClient, Void> {
    public e(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected void doExecute(BaseHmsClient client, ResponseErrorCode responseErrorCode, String json,
            Callback2<Void> callback) {
        if (responseErrorCode == null || responseErrorCode.getErrorCode() != 0) {
            int code = responseErrorCode == null ? 1 : responseErrorCode.getErrorCode();
            callback.task.setException(new ApiException(new Status(code, responseErrorCode == null
                    ? null : responseErrorCode.getErrorReason())));
        } else {
            callback.task.setResult(null);
        }
    }
}

package com.huawei.hms.support.hwid.request;

import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.SignInQrInfo;
import com.huawei.hms.support.hwid.result.StartQrLoginResult;

import org.json.JSONException;

/**
 * QR Code Login API Request.
 *
 */
public class QrLoginRequest extends ApiRequest<SignInQrInfo> {
    /**
     * Constructor API Request.
     *
     * @param materialCode Material Code.
     * @param authInfo Authentic information.
     * @param requestBody Request body.
     */
    public QrLoginRequest(String materialCode, String authInfo, String requestBody) {
        super(materialCode, authInfo, requestBody);
    }

    /**
     * It parses the response body of API Starts the QR code login request and returns the result.
     *
     * @param responseErrorCode Error code and error information
     * @param responseBody Response body
     * @param callback Callback
     */
    @Override
    public void handleResponse(
            ResponseErrorCode responseErrorCode, String responseBody, Callback2<SignInQrInfo> callback) {
        if (TextUtils.isEmpty(responseBody)) {
            Status status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason());
            callback.resultCallback.setException(new ApiException(status));
            return;
        }

        try {
            StartQrLoginResult startQrLoginResult = new StartQrLoginResult().fromJson(responseBody);
            if (startQrLoginResult.isSuccess()) {
                SignInQrInfo qrInfo = startQrLoginResult.getSignInQrInfo();
                callback.resultCallback.setResult(qrInfo);
            } else {
                ApiException apiException = new ApiException(startQrLoginResult.getStatus());
                callback.resultCallback.setException(apiException);
            }
        } catch (JSONException jsonException) {
            Status status1 = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason());
            callback.resultCallback.setException(new ApiException(status1));
        }
    }

    /**
     * Whether the request requires session information.
     *
     * @return Always false.
     */
    @Override
    public boolean requiresSession() {
        return false;
    }

    /**
     * Get API Level.
     *
     * @return API Level
     */
    @Override
    public int getApiLevel() {
        return 5;
    }

    /**
     * Get information about the minimum version of Huawei mobile phone services.
     *
     * @return Minimum version
     */
    @Override
    public int getMinApkVersion() {
        return 50000300;
    }
}

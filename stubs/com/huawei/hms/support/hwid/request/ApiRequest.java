// Stand-in for the HMS account-kit ApiRequest (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.request;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.api.client.Status;

/**
 * A call to the account service: its material code, auth info and JSON body, the API level and
 * HMS Core version it needs, and how its answer becomes the result.
 */
public abstract class ApiRequest<T> {
    /**
     * The API level and HMS Core version a call needs unless it says otherwise.
     */
    public static final int DEFAULT_API_LEVEL = 1;

    public static final int DEFAULT_MIN_APK_VERSION = 30000000;

    private final String mMaterialCode;

    private final String mAuthInfo;

    private final String mRequestBody;

    private final int mApiLevel;

    protected ApiRequest(String materialCode, String authInfo, String requestBody) {
        mMaterialCode = materialCode;
        mAuthInfo = authInfo;
        mRequestBody = requestBody;
        mApiLevel = DEFAULT_API_LEVEL;
    }

    /**
     * A call with no JSON body, of the given API level.
     */
    protected ApiRequest(String materialCode, String authInfo, int apiLevel) {
        mMaterialCode = materialCode;
        mAuthInfo = authInfo;
        mRequestBody = null;
        mApiLevel = apiLevel;
    }

    public int getApiLevel() {
        return mApiLevel;
    }

    public int getMinApkVersion() {
        return DEFAULT_MIN_APK_VERSION;
    }

    /**
     * Whether the call needs a signed-in session.
     */
    public boolean requiresSession() {
        return true;
    }

    /**
     * Sets the answer body as the result when the error code is 0, else fails with the code.
     */
    @SuppressWarnings("unchecked")
    public void handleResponse(ResponseErrorCode responseErrorCode, String responseBody, Callback2<T> callback) {
        if (responseErrorCode.getErrorCode() == 0) {
            callback.resultCallback.setResult((T) responseBody);
        } else {
            callback.resultCallback.setException(new ApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
        }
    }
}

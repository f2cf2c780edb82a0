// Stand-in for the HMS account-kit StartQrLoginResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a QR sign-in start: a status and, on success, the QR code info.
 */
public class StartQrLoginResult {
    private Status mStatus = new Status(0);

    private SignInQrInfo mSignInQrInfo;

    /**
     * Reads {"status":{"statusCode":..,"statusMessage":..},"qrCode":..,"expireTime":..}.
     */
    public StartQrLoginResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONObject status = object.optJSONObject("status");
        if (status != null) {
            mStatus = new Status(status.optInt("statusCode"), status.optString("statusMessage", null));
        }
        if (object.has("qrCode")) {
            mSignInQrInfo = new SignInQrInfo(object.getString("qrCode"), object.optLong("expireTime"));
        }
        return this;
    }

    public boolean isSuccess() {
        return mStatus.isSuccess();
    }

    public Status getStatus() {
        return mStatus;
    }

    public SignInQrInfo getSignInQrInfo() {
        return mSignInQrInfo;
    }
}

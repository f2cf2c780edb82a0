/*
 * Callback for the access-token refresh request. On success it stores the new token through
 * DeviceJsBridge, which also answers the listener. On failure it reports timeouts and an invalid
 * app token to the listener; for any other error it drops the stored token and starts a fresh
 * account bind.
 */
package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 刷新华为AccessToken请求回调 (the "getHmsAt" refresh answer of DeviceJsBridge; appId is the page's
 * parameter JSON, which a new bind reads the sub app id from).
 */
public final class RefreshHmsAtCallback implements NetworkRequestCallback {
    public final RemoteCallback listener;
    public final String thirdPartyId;
    public final String appId;

    public RefreshHmsAtCallback(RemoteCallback listener, String thirdPartyId, String appId) {
        this.listener = listener;
        this.thirdPartyId = thirdPartyId;
        this.appId = appId;
    }

    @Override
    public void onRequestFailure(int errorCode, Object object) {
        try {
            AppLogger.warn(true, "di5", new Object[] {"refresh hms at failed: ", Integer.valueOf(errorCode)});
            // Codes 10012 and 9999 are reported to the listener as a timeout; the stored token is
            // kept.
            if (errorCode == 10012 || errorCode == 9999) {
                listener.notifyError(errorCode, "refresh hms at timeout", object.toString());
                return;
            }
            // For 200201 a login is requested and the error is reported; there is no rebind.
            if (errorCode == 200201) {
                DeviceJsBridge.requestHmsLogin();
                listener.notifyError(errorCode, "app at invalid", object.toString());
                return;
            }
            // Any other failure clears the cached token for this third party first, so the rebind
            // cannot reuse it.
            DataBaseApi.clearThirdPartyAccessTokenInfo(thirdPartyId);
            DeviceJsBridge.bindThirdPartyAccount(appId, thirdPartyId, listener);
        } catch (RemoteException exception) {
            AppLogger.error(true, "di5", new Object[] {"RemoteException, refreshHmsAt onRequestFailure"});
        }
    }

    @Override
    public void onRequestSuccess(int code, Object object) {
        // Only HTTP 200 with a String body is handled. An empty token, another code or another
        // body type ends without any listener call.
        if (code == 200 && object instanceof String) {
            String refreshHmsAtResult = (String) object;
            // The id is read back from the response and shadows the field of the same name.
            String thirdPartyId = DeviceJsBridge.rowData(refreshHmsAtResult, "thirdPartyId");
            String thirdPartyAccessToken = DeviceJsBridge.rowData(refreshHmsAtResult, "thirdPartyAccessToken");
            if (!TextUtils.isEmpty(thirdPartyAccessToken)) {
                try {
                    DeviceJsBridge.saveAccessToken(thirdPartyId, thirdPartyAccessToken, listener, "refresh hms at success");
                } catch (RemoteException exception) {
                    AppLogger.error(true, "di5", new Object[] {"RemoteException, refreshHmsAt onRequestSuccess"});
                }
            }
        }
    }
}

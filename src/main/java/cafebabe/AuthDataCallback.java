package cafebabe;

import android.text.TextUtils;

import com.huawei.hichain.openapi.auth.AccountAuthManager;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.nio.charset.StandardCharsets;

/**
 * Takes the device's answer to a piece of the device authentication exchange: a good answer goes
 * back into the authentication framework under the request it belongs to, a failure ends the
 * authentication of the handler with -1.
 */
public class AuthDataCallback implements BaseCallback<String> {
    private static final String TAG = "AuthDataCallback";

    public final DeviceUpdateHandler handler;

    public final long sessionHandle;

    public final BaseCallback callback;

    public AuthDataCallback(DeviceUpdateHandler handler, long sessionHandle, BaseCallback callback) {
        this.handler = handler;
        this.sessionHandle = sessionHandle;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, String data) {
        if (errorCode != 0 || TextUtils.isEmpty(data)) {
            Log.warn(true, TAG, "send auth data fail, errorCode: ", Integer.valueOf(errorCode));
            if (callback != null) {
                callback.onResult(-1, "send auth data fail", null);
            }
            return;
        }
        AccountAuthManager.getInstance().receivePeerData(sessionHandle, data.getBytes(StandardCharsets.UTF_8));
    }
}

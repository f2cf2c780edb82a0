/*
 * Requests the device's register code through SpeakerCloudHttp and answers the callback from the
 * response listener. The listener accepts only HTTP 200 or 201 and reads the "registerCode" field
 * of the JSON body. A non-empty string is saved before the callback gets code 0 and the code;
 * every other outcome gives -1 "Error".
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;

import okhttp3.Headers;

/**
 * Asks the cloud for the register code of the current device (with the account's access token and
 * server auth code); the code is stored with DataBaseApi.setRegisterCode and handed to the
 * callback.
 */
public class GetSessionTask implements Runnable {
    public final CloudServiceControl control;
    public final String deviceId;
    public final String accessToken;
    public final String serverAuthCode;
    public final String productId;
    public final BaseResultCallback callback;
    public final String requestKey;

    public GetSessionTask(CloudServiceControl control, String deviceId, String accessToken, String serverAuthCode,
        String productId, BaseResultCallback callback, String requestKey) {
        this.control = control;
        this.deviceId = deviceId;
        this.accessToken = accessToken;
        this.serverAuthCode = serverAuthCode;
        this.productId = productId;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        SpeakerCloudHttp.getRegisterCode(deviceId, accessToken, serverAuthCode, productId, new HttpResponseListener() {
            @Override
            public void response(int code, Headers headers, String body) {
                // Any other status, including other 2xx codes, counts as a failure, and the body
                // is not read then.
                if (code != 200 && code != 201) {
                    AppLogger.warn(true, requestKey, "get register code failed ", code);
                    callback.onResult(-1, "Error", null);
                    return;
                }
                // A body that fails to parse gives a null object, which is treated like a missing
                // code.
                JSONObject json = JsonUtil3.parseJsonObject(body);
                Object registerCode = json == null ? null : json.get("registerCode");
                // A number or an empty string under registerCode is rejected, so nothing is stored
                // for it.
                if (!(registerCode instanceof String) || TextUtils.isEmpty((String) registerCode)) {
                    callback.onResult(-1, "Error", null);
                    return;
                }
                // The code is stored before the callback, so a caller that reads the database
                // inside its callback sees the new code.
                DataBaseApi.setRegisterCode((String) registerCode);
                callback.onResult(0, "OK", registerCode);
            }
        });
    }
}

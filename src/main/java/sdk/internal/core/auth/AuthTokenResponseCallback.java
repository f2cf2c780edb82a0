/*
 * Adapts a raw-text ResponseCallback to an AuthTokenCallback, turning the body into an AuthToken
 * with Gson; a null target makes both paths do nothing.
 */
package sdk.internal.core.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.jd.smartcloudmobilesdk.authorize.AuthTokenCallback;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the token from an open API answer ({"result": {...token fields}}) for an AuthTokenCallback.
 */
public class AuthTokenResponseCallback extends ResponseCallback {
    public final AuthTokenCallback callback;

    public AuthTokenResponseCallback(AuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        if (callback == null) {
            return;
        }
        try {
            // Text that is not JSON, or that has no object under "result", throws here and becomes
            // a failure.
            JSONObject result = new JSONObject(response).getJSONObject("result");
            callback.onSuccess(new Gson().fromJson(result.toString(), AuthToken.class));
        } catch (JSONException | JsonParseException e) {
            // The failure message is the whole raw response text, not the parse error.
            callback.onFailure(response);
        }
    }

    @Override
    public void onFailure(String failureMessage) {
        if (callback != null) {
            callback.onFailure(failureMessage);
        }
    }
}

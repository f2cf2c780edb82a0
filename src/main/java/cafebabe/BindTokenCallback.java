package cafebabe;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;

/**
 * Answer of the third-party account bind a plugin asked for: a 200 answer holding
 * "thirdPartyAccessToken" hands that token to the plugin's callback; anything else is a failure
 * with the request's code (-1 for a bad answer).
 */
public class BindTokenCallback implements NetworkRequestCallback {
    public final RemoteCallback callback;

    public BindTokenCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        JSONObject jsonObject = null;
        if (statusCode == 200 && response instanceof String) {
            jsonObject = JsonUtil3.parseJsonObject((String) response);
        }
        try {
            if (jsonObject != null && jsonObject.containsKey("thirdPartyAccessToken")) {
                callback.onSuccess(0, "bind success", jsonObject.getString("thirdPartyAccessToken"));
            } else {
                callback.onFailure(-1, "bind fail", "");
            }
        } catch (RemoteException e) {
            AppLogger.logError(true, "di5", new Object[]{"RemoteException"});
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        try {
            callback.onFailure(statusCode, "bind fail", "");
        } catch (RemoteException e) {
            AppLogger.logError(true, "di5", new Object[]{"RemoteException"});
        }
    }
}

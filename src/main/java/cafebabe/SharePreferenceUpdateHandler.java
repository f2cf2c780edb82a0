package cafebabe;

import android.text.TextUtils;

/**
 * "updateSharePreference": a plugin stores a value in the app's preferences under a key ("key"
 * and "value" of its parameters); -1004 without a key.
 */
public class SharePreferenceUpdateHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        String key = HmsAuthHelper.getArgValue(params, "key");
        if (TextUtils.isEmpty(key)) {
            HmsAuthHelper.callbackError(callback, -1004, "method args error");
            return;
        }
        PreferenceUtil.putString(key, HmsAuthHelper.getArgValue(params, "value"));
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}

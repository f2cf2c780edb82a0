package cafebabe;

import android.content.Intent;

/**
 * The binder callback handed to the router plugin's sign-in: it passes the plugin's answer (status
 * 0 signed in) on to the app's callback, with the answer's intent as data.
 */
public class LoginCallbackWrapper extends LoginCallback.Base {
    public final BaseResultCallback callback;

    public LoginCallbackWrapper(BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(int statusCode, Intent intent) {
        if (callback != null) {
            callback.onResult(statusCode, "", intent);
        }
    }
}

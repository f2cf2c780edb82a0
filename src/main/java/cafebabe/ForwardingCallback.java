/*
 * Shared result callback: code 0 reports plain success to the held callback, and any other code
 * retries signing with the stored tag and that callback.
 */
package cafebabe;

import androidx.annotation.Nullable;

public class ForwardingCallback implements BaseResultCallback {
    public static ForwardingCallback INSTANCE = new ForwardingCallback();
    public BaseResultCallback callback = null;
    public String tag = "";

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        if (errorCode == 0) {
            BaseResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(0, "", null);
                return;
            }
            return;
        }
        PrivacySignHelper.retrySign(this.tag, this.callback);
    }
}

/*
 * Wraps another BaseResultCallback and normalizes each result before forwarding it. Success passes
 * the value and protocol through unchanged, while failures reach the delegate as code -1 with
 * empty strings, unless the value is terms_service_invalid.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class ResultCallbackFilter implements BaseResultCallback {

    /**
     * 委托接口
     */
    public final BaseResultCallback delegate;

    public ResultCallbackFilter(BaseResultCallback resultCallback) {
        this.delegate = resultCallback;
    }

    @Override
    public void onResult(int errorCode, String value, @Nullable Object serviceProtocol) {
        // Any nonzero code, not just -1, is forwarded as -1; only -1 paired with
        // terms_service_invalid keeps its value.
        if (errorCode == 0) {
            if (TextUtils.equals(value, "sign_version_valid")) {
                delegate.onResult(0, "sign_version_valid", serviceProtocol);
            } else {
                delegate.onResult(0, value, serviceProtocol);
            }
        } else {
            if (errorCode == -1 && TextUtils.equals(value, "terms_service_invalid")) {
                delegate.onResult(-1, value, "");
            } else {
                delegate.onResult(-1, "", "");
            }
        }
    }
}

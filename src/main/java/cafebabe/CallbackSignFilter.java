/*
 * Normalizes sign-version results before passing them to the delegate: a success becomes code 0
 * with "sign_version_valid" or "sign_version_invalid" and keeps its payload, a -1
 * "terms_service_invalid" keeps its message with an empty payload, and anything else becomes -1
 * with empty message and payload.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class CallbackSignFilter implements BaseResultCallback {
    public final BaseResultCallback delegate;

    public CallbackSignFilter(BaseResultCallback resultCallback2) {
        this.delegate = resultCallback2;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int i, String str, @Nullable Object obj) {
        if (i == 0) {
            if (TextUtils.equals(str, "sign_version_valid")) {
                this.delegate.onResult(0, "sign_version_valid", obj);
            } else {
                this.delegate.onResult(0, "sign_version_invalid", obj);
            }
        } else if (i == -1 && TextUtils.equals(str, "terms_service_invalid")) {
            this.delegate.onResult(-1, str, "");
        } else {
            this.delegate.onResult(-1, "", "");
        }
    }
}

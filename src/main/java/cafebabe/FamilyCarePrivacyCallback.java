/*
 * Turns the result of a privacy sign-version query into a dialog decision for the wrapped
 * callback. A zero errorCode with one of four known descriptions maps to its own code and message;
 * anything else, including every non-zero errorCode, is forwarded as code 0 with show sign dialog.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 隐私协议签署版本查询结果回调
 */
public class FamilyCarePrivacyCallback implements BaseResultCallback {
    public final AccountManager manager;
    public final BaseResultCallback callback;

    public FamilyCarePrivacyCallback(AccountManager manager, BaseResultCallback resultCallback) {
        this.manager = manager;
        callback = resultCallback;
    }

    @Override
    public void onResult(int errorCode, String description, @Nullable Object dataError) {
        AccountManager accountManager = this.manager;
        BaseResultCallback resultCallback = this.callback;
        // A null manager throws a NullPointerException before the wrapped callback is reached.
        if (accountManager == null) {
            throw null;
        }
        // Example: errorCode 0 with sign_version_valid forwards -1 and do not show sign dialog;
        // errorCode 0 with sign_version_invalid forwards 2.
        if (errorCode == 0 && TextUtils.equals(description, "sign_version_valid")) {
            Logger2.info(true, "FamilyCarePrivacyManager", new Object[] {"queryIsVersionValid() version is valid."});
            resultCallback.onResult(-1, "do not show sign dialog", "");
        } else if (errorCode == 0 && TextUtils.equals(description, "sign_version_invalid")) {
            Logger2.info(true, "FamilyCarePrivacyManager", new Object[] {"queryIsVersionValid() version is invalid."});
            resultCallback.onResult(2, "show_sign_update_dialog", "");
        } else if (errorCode == 0 && TextUtils.equals(description, "sign_privacy_version_invalid")) {
            Logger2.info(true, "FamilyCarePrivacyManager", "queryIsVersionValid() privacy version is invalid.");
            resultCallback.onResult(4, "show_sign_update_dialog_privacy", "");
        } else if (errorCode == 0 && TextUtils.equals(description, "sign_agreement_version_invalid")) {
            Logger2.info(true, "FamilyCarePrivacyManager", "queryIsVersionValid() agreement version is invalid.");
            resultCallback.onResult(3, "show_sign_update_dialog_agreement", "");
        } else {
            Logger2.info(true, "FamilyCarePrivacyManager", "queryIsVersionValid() else don't show dialog.");
            resultCallback.onResult(0, "show sign dialog", "");
        }
    }
}

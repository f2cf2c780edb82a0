package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Answer of the terms sign query of a terms check: the query's timeout (message 167) is cleared
 * and the answer goes to the check's callback as the code it routes on: 0 not signed, 2 both
 * versions changed, 3 the agreement changed, 4 the privacy statement changed, 1 signed and
 * current, -1 when the query failed.
 */
public class SignInfoCallback implements BaseResultCallback {
    public final TermsManager termsManager;

    public final String termsType;

    public final BaseResultCallback callback;

    public SignInfoCallback(TermsManager termsManager, String termsType, BaseResultCallback callback) {
        this.termsManager = termsManager;
        this.termsType = termsType;
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object data) {
        termsManager.handler.removeMessages(167);
        AppLogger.info(true, "le4", "sign info of ", termsType, ": ", msg);
        if (callback != null) {
            callback.onResult(toCheckCode(errCode, msg), msg, data);
        }
    }

    /**
     * The check code of a sign or version query answer (see the class comment).
     */
    public static int toCheckCode(int errCode, String msg) {
        if (errCode != 0) {
            return -1;
        }
        if (TextUtils.equals(msg, "sign_disagreement")) {
            return 0;
        }
        if (TextUtils.equals(msg, "sign_version_invalid")) {
            return 2;
        }
        if (TextUtils.equals(msg, "sign_agreement_version_invalid")) {
            return 3;
        }
        if (TextUtils.equals(msg, "sign_privacy_version_invalid")) {
            return 4;
        }
        if (TextUtils.equals(msg, "sign_version_valid")) {
            return 1;
        }
        return -1;
    }
}

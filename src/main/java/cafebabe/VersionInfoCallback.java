package cafebabe;

import androidx.annotation.Nullable;

/**
 * Two answers named alike. Built with a result callback alone, it is the listener of a product's
 * versionInfo.json download (as AppVersionCallback). Built with the terms manager, it is the answer
 * of the terms version query of a terms check: the query's timeout (message 166) is cleared and
 * the answer goes on as the check code (see SignInfoCallback.toCheckCode).
 */
public class VersionInfoCallback extends AppVersionCallback implements BaseResultCallback {
    public final TermsManager termsManager;

    public VersionInfoCallback(BaseResultCallback callback) {
        super(callback, "version info file");
        this.termsManager = null;
    }

    public VersionInfoCallback(TermsManager termsManager, BaseResultCallback callback) {
        super(callback, "terms version");
        this.termsManager = termsManager;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object data) {
        if (termsManager != null) {
            termsManager.handler.removeMessages(166);
        }
        if (callback != null) {
            callback.onResult(termsManager != null ? SignInfoCallback.toCheckCode(errCode, msg) : errCode, msg, data);
        }
    }
}

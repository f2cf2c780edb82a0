package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the signed version query: the error code is logged, then the caller's callback gets
 * the result as it came.
 */
public class GdprVersionCallback implements BaseResultCallback {
    public final BaseResultCallback callback;

    public GdprVersionCallback(BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object obj) {
        AppLogger.info(true, "b94", "queryGdprVersion errCode=", errCode);
        if (callback != null) {
            callback.onResult(errCode, msg, obj);
        }
    }
}

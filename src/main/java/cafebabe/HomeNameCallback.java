package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of a home name update sent to the cloud: the error code is logged, then the caller's
 * callback (optional) gets the result as it came.
 */
public class HomeNameCallback implements BaseResultCallback {
    public final BaseResultCallback callback;

    public HomeNameCallback(BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object obj) {
        AppLogger.info(true, "qd4", new Object[] {"updateHomeName errCode=", errCode});
        if (callback != null) {
            callback.onResult(errCode, msg, obj);
        }
    }
}

package cafebabe;

import androidx.annotation.Nullable;

/**
 * The answer of a lottery draw: a draw that went through reloads the user's awards (the prize
 * won is among them), then the draw's own callback gets the answer.
 */
public class DrawRequestCallback implements BaseResultCallback {
    public final CouponManager manager;

    public final BaseResultCallback callback;

    public DrawRequestCallback(CouponManager manager, BaseResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0 && manager != null) {
            manager.requestAwards(1, null);
        }
        if (callback != null) {
            callback.onResult(errorCode, message, data);
        }
    }
}
